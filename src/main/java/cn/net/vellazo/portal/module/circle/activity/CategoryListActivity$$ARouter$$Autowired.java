/*
 * Fills the activity's circleId from the starting intent's "circleId" int extra, using the field's
 * current value as the fallback, so a missing extra leaves a fresh instance at 0.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryListActivity substitute = (CategoryListActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
