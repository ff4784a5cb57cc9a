/*
 * ARouter calls inject on an EditCircleDescActivity to copy the "circleDesc" string extra into its
 * field; the field stays null when the extra is absent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditCircleDescActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCircleDescActivity substitute = (EditCircleDescActivity)target;
    substitute.circleDesc = substitute.getIntent().getStringExtra("circleDesc");
  }
}
