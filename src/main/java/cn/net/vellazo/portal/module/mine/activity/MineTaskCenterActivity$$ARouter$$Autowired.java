/*
 * Copies the int intent extra "mDiamond" into the task-center activity's mDiamond field whenever
 * ARouter's inject is called on that activity.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineTaskCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineTaskCenterActivity substitute = (MineTaskCenterActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it unchanged.
    substitute.mDiamond = substitute.getIntent().getIntExtra("mDiamond", substitute.mDiamond);
  }
}
