/*
 * Copies router-delivered arguments into a WriteAddressActivity: inject casts the target and sets
 * eventId from the launch intent's "eventId" int extra, keeping the field's current value when
 * that extra is absent.
 */
package cn.net.vellazo.portal.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up through ARouter on every inject call; inject itself reads only the int extra
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteAddressActivity substitute = (WriteAddressActivity)target;
    substitute.eventId = substitute.getIntent().getIntExtra("eventId", substitute.eventId);
  }
}
