/*
 * Copies the "circleId" int extra from the launching Intent into
 * PublicCircleApplyActivity.circleId when ARouter injection runs for that activity.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicCircleApplyActivity substitute = (PublicCircleApplyActivity) target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves circleId
    // unchanged, which is 0 for a fresh activity.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
