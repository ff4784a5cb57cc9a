/*
 * Copies the "circleId" int extra from the launching intent into the CircleSearchActivity passed
 * to inject. The activity's ARouter inject call routes here, and an absent extra keeps the field's
 * current value.
 */
package cn.net.vellazo.portal.module.circle.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleSearchActivity substitute = (CircleSearchActivity)target;
    // The current field value is the default, so a fresh activity keeps 0 when no "circleId" extra
    // was passed.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
