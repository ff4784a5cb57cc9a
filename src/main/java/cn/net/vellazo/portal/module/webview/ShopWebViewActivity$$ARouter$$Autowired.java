/*
 * Copies the launching Intent's extras into a ShopWebViewActivity: the "title" and "url" strings,
 * the "taobaokeAuth" boolean and the "shopBean" parcelable. The activity's initViews calls this
 * through ARouter's inject, before any of those fields are read.
 */
package cn.net.vellazo.portal.module.webview;

import cn.net.vellazo.portal.bean.ShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopWebViewActivity substitute = (ShopWebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // When the extra is absent, the field keeps its current value, which is false for a fresh
    // activity.
    substitute.taobaokeAuth = substitute.getIntent().getBooleanExtra("taobaokeAuth", substitute.taobaokeAuth);
    // This is null when no "shopBean" extra was put on the Intent.
    substitute.shopBean = (ShopBean)substitute.getIntent().getParcelableExtra("shopBean");
  }
}
