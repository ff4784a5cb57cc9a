/*
 * Fills OtherMineCircleMoreActivity's otherUid and title from its launch intent when ARouter's
 * inject is called on that activity.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherMineCircleMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherMineCircleMoreActivity substitute = (OtherMineCircleMoreActivity)target;
    // The field's current value is the default, so without a "uid" extra otherUid keeps what it
    // held, which is zero for an unset int field. title has no default and becomes null when the
    // extra is absent.
    substitute.otherUid =
        substitute.getIntent().getIntExtra("uid", substitute.otherUid);
    substitute.title =
        substitute.getIntent().getStringExtra("title");
  }
}
