/*
 * Copies the circleId and circleName extras from the starting intent into a NoticeDetailActivity
 * when ARouter injects it.
 */
package cn.net.vellazo.portal.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeDetailActivity substitute = (NoticeDetailActivity)target;
    // If the circleId extra is missing, the field keeps its current value, because that value is
    // passed as the default. A missing circleName extra gives null.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);

    substitute.circleName = substitute.getIntent().getStringExtra("circleName");
  }
}
