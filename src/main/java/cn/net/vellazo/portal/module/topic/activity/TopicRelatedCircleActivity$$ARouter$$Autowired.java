/*
 * Copies the int extra "dataId" from the launching Intent into the activity's dataId field when
 * ARouter.inject is called. If the extra is absent, the field keeps its current value, which is 0
 * for an untouched int.
 */
package cn.net.vellazo.portal.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicRelatedCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicRelatedCircleActivity substitute = (TopicRelatedCircleActivity)target;
    substitute
        .dataId =
        substitute.getIntent().getIntExtra("dataId", substitute.dataId);
  }
}
