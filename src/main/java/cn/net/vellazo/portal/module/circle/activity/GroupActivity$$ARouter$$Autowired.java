/*
 * Copies the launching Intent's extras into GroupActivity's @Autowired fields when ARouter
 * injection runs with that activity as the target.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupActivity substitute = (GroupActivity)target;
    // Long, int and boolean extras fall back to the field's current value when the key is absent,
    // so a missing groupId stays 0, which GroupActivity reads as create mode.
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId);
    substitute.circleId = substitute.getIntent().getLongExtra("circleId", substitute.circleId);
    substitute.userMax = substitute.getIntent().getIntExtra("userMax", substitute.userMax);
    substitute.isOnlyEditCover = substitute.getIntent().getBooleanExtra("isOnlyEditCover", substitute.isOnlyEditCover);
    // String extras have no fallback, so an absent key sets the field to null.
    substitute.groupName = substitute.getIntent().getStringExtra("groupName");
    substitute.groupUrl = substitute.getIntent().getStringExtra("groupUrl");
    substitute.userNumber = substitute.getIntent().getIntExtra("userNumber", substitute.userNumber);
  }
}
