/*
 * Fills VideoLiveActivity.liveId from the "liveId" int extra of its launching intent and keeps the
 * current value when the extra is absent; target must be a VideoLiveActivity or the cast fails.
 */
package cn.net.vellazo.portal.module.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoLiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoLiveActivity substitute = (VideoLiveActivity)target;
    substitute.liveId = substitute.getIntent().getIntExtra("liveId", substitute.liveId);
  }
}
