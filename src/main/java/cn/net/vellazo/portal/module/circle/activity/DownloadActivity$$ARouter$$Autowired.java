/*
 * ARouter calls inject on a DownloadActivity to copy intent extras into its @Autowired fields:
 * fileUrl and fileName as strings, and fileSize as a long.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadActivity substitute = (DownloadActivity)target;
    substitute.fileUrl = substitute.getIntent().getStringExtra("fileUrl");
    substitute.fileName = substitute.getIntent().getStringExtra("fileName");
    // A missing fileSize extra keeps the field's current value as the default.
    substitute.fileSize = substitute.getIntent().getLongExtra("fileSize", substitute.fileSize);
  }
}
