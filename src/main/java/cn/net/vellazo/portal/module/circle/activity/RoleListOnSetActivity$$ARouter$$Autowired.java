/*
 * Copies the "circleId" extra from the launching intent into a RoleListOnSetActivity when
 * ARouter's inject is called on it, which initViews does.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoleListOnSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoleListOnSetActivity substitute = (RoleListOnSetActivity)target;
    // The current field value is the default, so an intent without "circleId" leaves the field as
    // it was (0 at first).
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
