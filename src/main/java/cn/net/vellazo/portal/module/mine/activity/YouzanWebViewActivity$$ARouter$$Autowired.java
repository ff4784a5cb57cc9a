/*
 * Fills a YouzanWebViewActivity's url field from the "url" string extra of its launching Intent
 * when ARouter injects into it.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouzanWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouzanWebViewActivity substitute = (YouzanWebViewActivity)target;
    // Without that extra, url is set to null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
