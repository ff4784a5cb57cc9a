/*
 * Fills Reserved1Activity's tid from the launching intent's "tid" int extra, keeping the field's
 * current value as the default when the extra is absent, after first fetching the router's
 * serialization service.
 */
package cn.net.vellazo.portal.reserved;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Reserved1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Reserved1Activity substitute = (Reserved1Activity)target;
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
  }
}
