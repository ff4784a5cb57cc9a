/*
 * Copies the "tabPosition" int extra into MineIssueActivity's field on inject. getIntExtra falls
 * back to the field's current value, so a missing extra leaves it unchanged, 0 for a fresh int
 * field.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineIssueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineIssueActivity substitute = (MineIssueActivity)target;
    substitute.tabPosition = substitute.getIntent().getIntExtra("tabPosition", substitute.tabPosition);
  }
}
