/*
 * Copies launch-intent extras into the edit-circle activity's fields when ARouter injects it.
 * inject casts the target to that activity and reads circleId and isCircleManager from its Intent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleBaseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.net.vellazo.portal.module.circle.activity.CircleBaseInfoActivity substitute = (cn.net.vellazo.portal.module.circle.activity.CircleBaseInfoActivity)target;
    // The field's current value is the default, so a missing extra leaves circleId at 0 and
    // isCircleManager at false.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.isCircleManager = substitute.getIntent().getBooleanExtra("isCircleManager", substitute.isCircleManager);
  }
}
