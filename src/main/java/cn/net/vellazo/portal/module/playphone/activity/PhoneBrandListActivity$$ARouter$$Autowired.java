/*
 * Fills a PhoneBrandListActivity's routed fields from its launching Intent when ARouter injects
 * it: the int extra "rankingId" and the string extra "title".
 */
package cn.net.vellazo.portal.module.playphone.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneBrandListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneBrandListActivity substitute = (PhoneBrandListActivity)target;
    // A missing rankingId extra leaves the field at its current value, 0 on a new activity; a
    // missing title extra sets title to null.
    substitute.rankingId = substitute.getIntent().getIntExtra("rankingId", substitute.rankingId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
