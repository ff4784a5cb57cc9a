/*
 * Copies the circleId and isCircleManager extras from the launching intent into a CEBInfoActivity,
 * falling back to each field's current value when an extra is absent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CEBInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CEBInfoActivity substitute = (CEBInfoActivity)target;
    // With no "circleId" extra, the field keeps its prior value, which is 0 for a new activity.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.isCircleManager = substitute.getIntent().getBooleanExtra("isCircleManager", substitute.isCircleManager);
  }
}
