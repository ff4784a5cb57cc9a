/*
 * Fills the activity's tid field from the launching Intent's int extra "tid", keeping the field's
 * current value when that extra is absent. Before the cast, it looks up the router's
 * SerializationService into a field.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ALittleInfomationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ALittleInfomationActivity substitute = (ALittleInfomationActivity)target;
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
  }
}
