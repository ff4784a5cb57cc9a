/*
 * Copies the route extras into a NewCircleModuleActivity when ARouter.getInstance().inject runs on
 * it. The activity calls that in initViews, before it builds its first request from these fields.
 */
package cn.net.vellazo.portal.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCircleModuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCircleModuleActivity substitute = (NewCircleModuleActivity)target;
    // If the moduleId extra is absent, the field keeps its current value, which is 0 unless it was
    // set earlier. A missing string extra leaves null.
    substitute.moduleId = substitute.getIntent().getIntExtra("moduleId", substitute.moduleId);
    substitute.moduleType = substitute.getIntent().getStringExtra("moduleType");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
