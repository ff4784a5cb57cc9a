/*
 * Copies RecommendUserActivity's launch extras into its fields. The "flag" boolean goes into
 * useFollowList, which keeps its current value when absent, and the "pageTitle" string goes into
 * pageTitle.
 */
package cn.net.vellazo.portal.module.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendUserActivity substitute = (RecommendUserActivity)target;
    substitute.useFollowList = substitute.getIntent().getBooleanExtra("flag", substitute.useFollowList);
    substitute.pageTitle = substitute.getIntent().getStringExtra("pageTitle");
  }
}
