/*
 * Fills the activity's uid field from the launching Intent's "uid" int extra when ARouter
 * injection is requested.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleOtherPeppleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleOtherPeppleActivity substitute = (CircleOtherPeppleActivity)target;
    // The field's current value is the default, so a missing extra leaves uid unchanged (0 unless
    // set earlier).
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
  }
}
