/*
 * Fills NewSearchMainActivity's source and contentId from the launch intent when ARouter injects
 * it. A missing "source" extra yields null, and a missing "contentId" keeps the field's current
 * value, 0 by default.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSearchMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSearchMainActivity substitute = (NewSearchMainActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
  }
}
