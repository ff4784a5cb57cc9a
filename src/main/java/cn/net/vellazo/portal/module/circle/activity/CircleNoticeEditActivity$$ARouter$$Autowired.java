/*
 * Copies the circleId and notice intent extras into a CircleNoticeEditActivity when ARouter
 * injects it; a missing circleId keeps the field's current value, while a missing notice leaves
 * the field null.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleNoticeEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleNoticeEditActivity substitute = (CircleNoticeEditActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.notice = substitute.getIntent().getStringExtra("notice");
  }
}
