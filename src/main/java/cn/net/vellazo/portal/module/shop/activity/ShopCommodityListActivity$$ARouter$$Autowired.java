/*
 * Copies the title and material_id intent extras into the matching ShopCommodityListActivity
 * fields when ARouter injection runs on that activity.
 */
package cn.net.vellazo.portal.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCommodityListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCommodityListActivity substitute = (ShopCommodityListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // An absent material_id leaves materialId at its current value; an absent title becomes null.
    substitute.materialId = substitute.getIntent().getIntExtra("material_id", substitute.materialId);
  }
}
