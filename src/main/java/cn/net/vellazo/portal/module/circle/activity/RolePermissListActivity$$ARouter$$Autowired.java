/*
 * Reads the "circleId", "roleId" and "editable" extras into a RolePermissListActivity when
 * ARouter's inject runs on it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RolePermissListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RolePermissListActivity substitute = (RolePermissListActivity)target;
    // Each getter falls back to the field's current value, so a missing extra leaves circleId or
    // roleId at 0 and editable at false.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.roleId = substitute.getIntent().getIntExtra("roleId", substitute.roleId);
    substitute.editable = substitute.getIntent().getBooleanExtra("editable", substitute.editable);
  }
}
