/*
 * Copies the circleId extra into a PostingActivity when ARouter injection runs on it. If the extra
 * is absent, the field keeps its current value, 0 unless set earlier.
 */
package cn.net.vellazo.portal.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostingActivity substitute = (PostingActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
