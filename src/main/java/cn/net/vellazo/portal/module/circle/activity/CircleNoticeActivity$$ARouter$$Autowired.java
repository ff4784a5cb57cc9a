/*
 * ARouter injector for CircleNoticeActivity. It copies the intent's "circleId" int extra and
 * "poweStatus" string extra into circleId and powerStatus. circleId keeps its current value when
 * its extra is absent, while powerStatus becomes null.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
   public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleNoticeActivity substitute = (CircleNoticeActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.powerStatus = substitute.getIntent().getStringExtra("poweStatus");
  }
}
