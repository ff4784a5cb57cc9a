/*
 * Copies the routed integer extra "circle_detail_id" into CircleDetailActivity.threadId each time
 * inject runs, keeping the field's current value when the intent lacks that extra; the
 * serialization service is looked up first but this class does not read it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    substitute.threadId = substitute.getIntent().getIntExtra("circle_detail_id", substitute.threadId);
  }
}
