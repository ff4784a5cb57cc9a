/*
 * Copies the "uid" and "concernOrFans" int extras from the launch intent into
 * HisConcernOrFansMoreActivity, leaving each field at its current value when its extra is missing.
 * The activity must call inject before it reads these fields.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HisConcernOrFansMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HisConcernOrFansMoreActivity substitute = (HisConcernOrFansMoreActivity)target;
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
    substitute.concernOrFans = substitute.getIntent().getIntExtra("concernOrFans", substitute.concernOrFans);
  }
}
