/*
 * Copies the roleId and circleId int extras from the launching intent into a RoleUserListActivity,
 * keeping each field's current value when its extra is absent; ARouter runs it when the activity
 * calls inject.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoleUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoleUserListActivity substitute = (RoleUserListActivity)target;
    substitute.roleId = substitute.getIntent().getIntExtra("roleId", substitute.roleId);
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
