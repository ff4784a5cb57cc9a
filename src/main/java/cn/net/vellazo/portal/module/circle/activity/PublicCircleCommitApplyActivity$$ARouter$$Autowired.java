/*
 * Copies the launch Intent's integer extras "type", "applyId" and "circleId" into the activity's
 * applyType, applyId and circleId when inject runs. A missing extra leaves the field's current
 * value, so it stays 0 unless set earlier.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleCommitApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicCircleCommitApplyActivity substitute = (PublicCircleCommitApplyActivity)target;
    substitute.applyType = substitute.getIntent().getIntExtra("type", substitute.applyType);
    substitute.applyId = substitute.getIntent().getIntExtra("applyId", substitute.applyId);
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
