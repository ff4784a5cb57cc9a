/*
 * Copies the "topic_id" int extra from the launching Intent into a TopicMainActivity, and keeps
 * the field's current value when the extra is absent. ARouter runs this when the activity calls
 * inject.
 */
package cn.net.vellazo.portal.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicMainActivity substitute = (TopicMainActivity)target;
    substitute.topic_id = substitute.getIntent().getIntExtra("topic_id", substitute.topic_id);
  }
}
