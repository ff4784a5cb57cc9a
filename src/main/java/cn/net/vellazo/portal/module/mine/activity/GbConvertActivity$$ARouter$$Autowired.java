/*
 * Reads the "gbPosition" int extra from the launching intent into GbConvertActivity.tabPosition
 * when ARouter's inject runs.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GbConvertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GbConvertActivity substitute = (GbConvertActivity)target;
    // If the extra is missing, the field keeps its current value (0 by default), which makes the
    // first tab selected.
    substitute.tabPosition = substitute.getIntent().getIntExtra("gbPosition", substitute.tabPosition);
  }
}
