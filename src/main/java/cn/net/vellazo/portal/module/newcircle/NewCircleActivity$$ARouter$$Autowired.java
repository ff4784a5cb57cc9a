/*
 * Copies the "circleId" int extra of the launching intent into NewCircleActivity.circleId, keeping
 * the field's current value when the extra is absent; ARouter runs inject when the activity calls
 * ARouter.getInstance().inject(this).
 */
package cn.net.vellazo.portal.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCircleActivity substitute = (NewCircleActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
