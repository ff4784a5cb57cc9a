/*
 * Fills VideoEditActivity.videoPath from the launching Intent's int extra "viedeoPath" when the
 * router injects into that activity.
 */
package cn.net.vellazo.portal.module.post.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoEditActivity substitute = (VideoEditActivity)target;
    // The field's current value is the default, so if the extra is absent, videoPath keeps
    // whatever it already held.
    substitute.videoPath = substitute.getIntent().getIntExtra("viedeoPath", substitute.videoPath);
  }
}
