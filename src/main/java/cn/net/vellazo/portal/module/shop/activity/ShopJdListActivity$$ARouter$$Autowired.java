/*
 * Copies the eliteId, sort, sortName and title intent extras into the matching ShopJdListActivity
 * fields when ARouter injection runs on that activity.
 */
package cn.net.vellazo.portal.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopJdListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopJdListActivity substitute = (ShopJdListActivity)target;
    // Each field becomes null when its extra is absent, so sort and sortName reach the presenter
    // as null in that case.
    substitute.eliteId = substitute.getIntent().getStringExtra("eliteId");
    substitute.sort = substitute.getIntent().getStringExtra("sort");
    substitute.sortName = substitute.getIntent().getStringExtra("sortName");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
