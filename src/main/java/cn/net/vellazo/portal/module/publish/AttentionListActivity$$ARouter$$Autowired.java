/*
 * Copies the intent extras that the activity marks with @Autowired into its fields. ARouter
 * invokes it when AttentionListActivity calls ARouter.getInstance().inject(this).
 */
package cn.net.vellazo.portal.module.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionListActivity substitute = (AttentionListActivity)target;
    // The field's current value is the fallback, so when the "jumpUserCenter" extra is absent the
    // flag stays as it was (false for a fresh activity).
    substitute.jumpUserCenter = substitute.getIntent().getBooleanExtra("jumpUserCenter", substitute.jumpUserCenter);
  }
}
