/*
 * Fills TopicListActivity's circleId and moduleId from its launch intent, reading moduleId from
 * the "topicModuleId" extra. Each field's current value is the fallback, so an absent extra leaves
 * it at 0.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicListActivity substitute = (TopicListActivity)target;
    substitute.moduleId = substitute.getIntent().getIntExtra("topicModuleId", substitute.moduleId);
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
