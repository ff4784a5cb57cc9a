/*
 * Fills BindPhoneReultActivity.mobile from the launching intent's "mobile" string extra when
 * ARouter injects the activity. The field stays null if that extra is absent.
 */
package cn.net.vellazo.portal.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneReultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneReultActivity substitute = (BindPhoneReultActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
