/*
 * Copies the launching Intent's "phone" string extra into ChangePwdPhoneActivity's phone field
 * when ARouter injection runs, after fetching the serialization service through ARouter.
 */
package cn.net.vellazo.portal.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePwdPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePwdPhoneActivity substitute = (ChangePwdPhoneActivity)target;
    // The target must be a ChangePwdPhoneActivity; without the extra, phone becomes null.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
