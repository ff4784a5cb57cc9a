/*
 * Copies route arguments into a PhotoTextDetailActivity when ARouter injects it: inject casts the
 * target and reads the int intent extra "thread_id" into threadId, falling back to the field's
 * current value when the extra is missing.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoTextDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoTextDetailActivity substitute = (PhotoTextDetailActivity)target;
    substitute.threadId = substitute.getIntent().getIntExtra("thread_id", substitute.threadId);
  }
}
