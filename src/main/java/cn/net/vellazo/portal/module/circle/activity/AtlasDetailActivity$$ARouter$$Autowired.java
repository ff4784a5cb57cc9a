/*
 * Copies the launching intent's "tid" int extra into the target AtlasDetailActivity's tid field
 * when ARouter injects it, keeping the field's existing value when the extra is missing.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AtlasDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AtlasDetailActivity substitute = (AtlasDetailActivity)target;
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
  }
}
