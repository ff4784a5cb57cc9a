/*
 * Sets GroupSelectUserNumActivity's userNum from the launching Intent's "userNum" int extra when
 * ARouter injects the activity. Without that extra the field keeps its current value, which is 0
 * on a new activity.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSelectUserNumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupSelectUserNumActivity substitute = (GroupSelectUserNumActivity)target;
    substitute.userNum = substitute.getIntent().getIntExtra("userNum", substitute.userNum);
  }
}
