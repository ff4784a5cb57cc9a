/*
 * Copies the integer extra "type" from the launching Intent into MediaShootActivity.shootMode.
 * When the extra is absent, the field keeps its current value. This runs when the activity calls
 * ARouter's inject.
 */
package cn.net.vellazo.portal.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaShootActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaShootActivity substitute = (MediaShootActivity)target;
    substitute.shootMode = substitute.getIntent().getIntExtra("type", substitute.shootMode);
  }
}
