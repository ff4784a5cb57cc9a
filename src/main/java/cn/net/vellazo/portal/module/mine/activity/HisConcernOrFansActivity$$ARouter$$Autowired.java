/*
 * Copies the launch intent's extras into HisConcernOrFansActivity's fields under the keys
 * "otherUserId", "sexString" and "conncernOrFans". The two int fields keep their current value
 * when their extra is missing, while sexString becomes null. inject must run before the activity
 * reads these fields.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HisConcernOrFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HisConcernOrFansActivity substitute = (HisConcernOrFansActivity)target;
    substitute.otherUserId = substitute.getIntent().getIntExtra("otherUserId", substitute.otherUserId);
    substitute.sexString = substitute.getIntent().getStringExtra("sexString");
    substitute.concernOrFans = substitute.getIntent().getIntExtra("conncernOrFans", substitute.concernOrFans);
  }
}
