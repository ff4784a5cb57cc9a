/*
 * Copies routing arguments into a CMSettingActivity. inject looks up the router's serialization
 * service, casts the target, and copies the "circleId" int extra into its circleId field. If the
 * extra is absent, the field keeps its current value.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CMSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CMSettingActivity substitute = (CMSettingActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
