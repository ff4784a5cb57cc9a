/*
 * Fills the share activity's shopBean field from the parcelable Intent extra "shopBean" and its
 * tkl field from the string extra "tkl" when the activity calls ARouter inject. An extra that is
 * absent leaves its field null.
 */
package cn.net.vellazo.portal.module.shop.activity;

import cn.net.vellazo.portal.bean.ShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTaoBaoKeShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTaoBaoKeShareActivity substitute = (ShopTaoBaoKeShareActivity)target;
    substitute.shopBean = substitute.getIntent().getParcelableExtra("shopBean");
    substitute.tkl = substitute.getIntent().getStringExtra("tkl");
  }
}
