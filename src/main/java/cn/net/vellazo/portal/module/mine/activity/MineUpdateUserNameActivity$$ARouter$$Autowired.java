/*
 * Fills MineUpdateUserNameActivity.nickName from the launching intent's "nickName" string extra
 * whenever ARouter injects that activity. The field is assigned directly, so it has to stay
 * non-private and in this package.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineUpdateUserNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineUpdateUserNameActivity substitute = (MineUpdateUserNameActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
  }
}
