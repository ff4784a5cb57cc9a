/*
 * Copies the "url" string extra of the target's launching intent into
 * ShowPictureActivity.imageUrl, which is null when the extra is absent. It looks up the
 * serialization service before the copy.
 */
package cn.net.vellazo.portal.module.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowPictureActivity substitute = (ShowPictureActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("url");
  }
}
