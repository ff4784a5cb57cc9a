/*
 * Copies the "status" string and the "feedbackId" and "circleId" int extras from the launching
 * Intent into PublicCircleApplyStatusActivity when ARouter injection runs.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleApplyStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicCircleApplyStatusActivity substitute = (PublicCircleApplyStatusActivity) target;
    // getStringExtra returns null when the extra is absent, and the activity treats null as an
    // unknown status.
    substitute.status = substitute.getIntent().getStringExtra("status");
    // The int extras fall back to the fields' current values, which are 0 on a fresh activity.
    substitute.feedbackId = substitute.getIntent().getIntExtra("feedbackId", substitute.feedbackId);
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
