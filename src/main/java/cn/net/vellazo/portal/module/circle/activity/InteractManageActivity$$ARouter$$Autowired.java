/*
 * Sets InteractManageActivity's circleId and topicModuleId from the launching Intent's int extras
 * with the same names when ARouter injects it. Each field keeps its current value, 0 on a new
 * activity, if its extra is missing.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InteractManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InteractManageActivity substitute = (InteractManageActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.topicModuleId = substitute.getIntent().getIntExtra("topicModuleId", substitute.topicModuleId);
  }
}
