/*
 * Filled in by ARouter when CircleMainActivity is injected: inject reads the int extra "circleId"
 * from the activity's intent, keeping the field's current value when the extra is absent, and
 * looks up the serialization service.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleMainActivity substitute = (CircleMainActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
