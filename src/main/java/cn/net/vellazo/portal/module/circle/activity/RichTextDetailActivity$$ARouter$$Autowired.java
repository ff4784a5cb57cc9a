/*
 * Copies the "thread_id" int extra from the target activity's launching intent into its
 * threadIdExtra field when ARouter injects it. It first fetches ARouter's SerializationService. A
 * missing extra leaves the field's current value.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RichTextDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RichTextDetailActivity substitute = (RichTextDetailActivity)target;
    substitute.threadIdExtra = substitute.getIntent().getIntExtra("thread_id", substitute.threadIdExtra);
  }
}
