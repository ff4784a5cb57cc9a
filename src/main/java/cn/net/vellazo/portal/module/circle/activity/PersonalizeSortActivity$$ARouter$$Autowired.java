/*
 * Fills PersonalizeSortActivity's leaguerId from the int intent extra "leaguerId" when ARouter
 * injects it. If the extra is absent, the field keeps its current value, which is 0 by default.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalizeSortActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalizeSortActivity substitute = (PersonalizeSortActivity)target;
    substitute.leaguerId = substitute.getIntent().getIntExtra("leaguerId", substitute.leaguerId);
  }
}
