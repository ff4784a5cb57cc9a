/*
 * Copies the "uid" int extra from the launching intent into TipOffUserActivity.reportedUid,
 * keeping the current value when the extra is absent; ARouter runs it on inject.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TipOffUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TipOffUserActivity substitute = (TipOffUserActivity)target;
    substitute.reportedUid = substitute.getIntent().getIntExtra("uid", substitute.reportedUid);
  }
}
