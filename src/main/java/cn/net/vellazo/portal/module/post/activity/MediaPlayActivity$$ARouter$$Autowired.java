/*
 * Fills MediaPlayActivity's path from the intent's "path" string extra and its isShowRecord from
 * the "isShowRecord" boolean extra when ARouter.inject is called with the activity. path becomes
 * null when its extra is missing, while isShowRecord keeps its current value.
 */
package cn.net.vellazo.portal.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaPlayActivity substitute = (MediaPlayActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.isShowRecord = substitute.getIntent().getBooleanExtra("isShowRecord", substitute.isShowRecord);
  }
}
