/*
 * Copies the int extra "topic_id" from the launching intent into NewTopicActivity.topicId, keeping
 * the field's current value when the extra is absent, and fetches the router's
 * SerializationService.
 */
package cn.net.vellazo.portal.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewTopicActivity substitute = (NewTopicActivity)target;
    substitute.topicId = substitute.getIntent().getIntExtra("topic_id", substitute.topicId);
  }
}
