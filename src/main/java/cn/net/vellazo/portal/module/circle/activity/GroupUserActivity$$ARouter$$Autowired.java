/*
 * Sets GroupUserActivity's groupId from the launching Intent's "groupId" long extra during ARouter
 * injection. Without that extra the field keeps its current value, 0 on a new activity.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupUserActivity substitute = (GroupUserActivity)target;
    // Bundle's typed getters return the default on a type mismatch, so an int extra under this key
    // leaves groupId unchanged.
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId);
  }
}
