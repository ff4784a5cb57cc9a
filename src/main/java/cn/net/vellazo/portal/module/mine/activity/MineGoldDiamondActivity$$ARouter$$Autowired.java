/*
 * Fills the two @Autowired fields of MineGoldDiamondActivity from its launching intent. inject
 * casts the target and copies the "mDiamond" and "mMoney" string extras into those fields.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineGoldDiamondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineGoldDiamondActivity substitute = (MineGoldDiamondActivity)target;
    // getStringExtra yields null for an extra the intent lacks, so the field is then null.
    substitute.mDiamond = substitute.getIntent().getStringExtra("mDiamond");
    substitute.mMoney = substitute.getIntent().getStringExtra("mMoney");
  }
}
