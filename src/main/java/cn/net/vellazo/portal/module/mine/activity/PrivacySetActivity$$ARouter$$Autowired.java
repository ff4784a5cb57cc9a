/*
 * Copies the "mReceiveStrangeMsg" int extra into PrivacySetActivity.receiveStrangeMsg when
 * ARouter's inject runs on that activity. The field keeps its current value when the extra is
 * missing.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacySetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivacySetActivity substitute = (PrivacySetActivity)target;
    substitute.receiveStrangeMsg =
        substitute.getIntent().getIntExtra("mReceiveStrangeMsg", substitute.receiveStrangeMsg);
  }
}
