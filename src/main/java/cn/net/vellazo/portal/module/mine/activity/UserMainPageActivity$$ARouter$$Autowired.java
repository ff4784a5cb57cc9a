/*
 * Copies the "uid" int extra of the launching Intent into UserMainPageActivity.uidExtra when the
 * router's inject call runs for that activity.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserMainPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserMainPageActivity, or this cast throws ClassCastException.
    cn.net.vellazo.portal.module.mine.activity.UserMainPageActivity substitute = (cn.net.vellazo.portal.module.mine.activity.UserMainPageActivity)target;
    // The field's current value is the default, so a missing "uid" extra leaves uidExtra
    // unchanged.
    substitute.uidExtra = substitute.getIntent().getIntExtra("uid", substitute.uidExtra);
  }
}
