/*
 * Copies the route extras from the launching intent into a CECategoryActivity's @Autowired fields
 * when ARouter injects that activity.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CECategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.net.vellazo.portal.module.circle.activity.CECategoryActivity substitute = (cn.net.vellazo.portal.module.circle.activity.CECategoryActivity)target;
    // The two int extras fall back to the field's current value when they are absent. categoryName
    // has no fallback, so it becomes null when its extra is missing, and the activity treats that
    // as add mode.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.categoryId = substitute.getIntent().getIntExtra("categoryId", substitute.categoryId);
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
  }
}
