/*
 * Copies the int extra "circleId" from the launching Intent into the activity's circleId field
 * when ARouter.inject is called. Without the extra, the field keeps its existing value, 0 for an
 * untouched int.
 */
package cn.net.vellazo.portal.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicSearchActivity substitute = (TopicSearchActivity)target;
    substitute
        .circleId =
        substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
