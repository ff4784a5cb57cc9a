/*
 * Copies launch intent extras into the search result activity's @Autowired fields when
 * ARouter.inject is called on it: keyword and source are read as strings, and contentId as an int.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSearchResultActivity substitute = (NewSearchResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.source = substitute.getIntent().getStringExtra("source");
    // The field's current value is the fallback, so a missing contentId extra leaves it unchanged
    // (0 unless set earlier).
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
  }
}
