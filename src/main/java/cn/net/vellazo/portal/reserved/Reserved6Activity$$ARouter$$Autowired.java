/*
 * Fills the activity's circleId from the launching Intent's int extra of the same key, keeping the
 * field's current value when the extra is absent; ARouter's inject call in initViews runs this.
 */
package cn.net.vellazo.portal.reserved;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Reserved6Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Reserved6Activity substitute = (Reserved6Activity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
