/*
 * Copies intent extras into the video detail activity's injected fields: "tid" into `videoTid`,
 * "tag" into `tag`, and the "imageOrVideoBean" parcelable into `sourcePost`.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.bean.PostBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity substitute = (cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity)target;
    // When there is no "tid" extra, the field keeps its current value.
    substitute.videoTid = substitute.getIntent().getIntExtra("tid", substitute.videoTid);
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    // A missing extra leaves `sourcePost` null, which makes the activity load the post by tid
    // alone.
    substitute.sourcePost = (PostBean) substitute.getIntent().getParcelableExtra("imageOrVideoBean");
  }
}
