/*
 * Runs when ARouter injects ShopShareImageActivity and copies its intent extras into the
 * activity's fields: the "shopBean" parcelable, the "imageUrl" string and the "width" int.
 */
package cn.net.vellazo.portal.module.shop.activity;

import cn.net.vellazo.portal.bean.ShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopShareImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopShareImageActivity substitute = (ShopShareImageActivity)target;
    substitute.shopBean = (ShopBean) substitute.getIntent().getParcelableExtra("shopBean");
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    // The extra key is "width", not "imageWidth"; when the extra is absent the field keeps its
    // current value as the default.
    substitute.imageWidth = substitute.getIntent().getIntExtra("width", substitute.imageWidth);
  }
}
