/*
 * Copies launch extras from a PublicWebViewActivity's Intent into its fields each time inject is
 * called on it. The boolean and int fields keep their current values when their extra is absent.
 */
package cn.net.vellazo.portal.module.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicWebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublicWebViewActivity substitute = (PublicWebViewActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.url = substitute.getIntent().getStringExtra("url");
        substitute.needReload = substitute.getIntent().getBooleanExtra("needReload", substitute.needReload);
        // The extra is named goneTitleBar but is stored in titleBarMode.
        substitute.titleBarMode = substitute.getIntent().getIntExtra("goneTitleBar", substitute.titleBarMode);
    }
}
