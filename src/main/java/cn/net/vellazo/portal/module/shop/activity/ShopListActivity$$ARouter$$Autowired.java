/*
 * Copies the categoryId and title intent extras into the matching ShopListActivity fields when
 * ARouter injection runs on that activity.
 */
package cn.net.vellazo.portal.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopListActivity substitute = (ShopListActivity)target;
    // An absent categoryId keeps the field's current value, 0 unless set earlier; an absent title
    // becomes null.
    substitute.categoryId = substitute.getIntent().getLongExtra("categoryId", substitute.categoryId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
