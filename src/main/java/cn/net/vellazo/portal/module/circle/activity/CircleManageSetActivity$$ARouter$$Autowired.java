/*
 * ARouter injector for CircleManageSetActivity. When ARouter.inject runs on the activity, it
 * copies the int extras "circleId" and "topicModuleId" from the launching intent into the matching
 * fields. A field keeps its current value when its extra is absent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleManageSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
   public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleManageSetActivity substitute = (CircleManageSetActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.topicModuleId = substitute.getIntent().getIntExtra("topicModuleId", substitute.topicModuleId);
  }
}
