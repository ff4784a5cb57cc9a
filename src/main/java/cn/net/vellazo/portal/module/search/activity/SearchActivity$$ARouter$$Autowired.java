/*
 * Copies the "keyWord" and "hintKey" string extras from the launching Intent into a
 * SearchActivity's fields when ARouter injection runs on it.
 */
package cn.net.vellazo.portal.module.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a SearchActivity;
    // an absent extra leaves its field null.
    SearchActivity substitute = (SearchActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    substitute.hintKey = substitute.getIntent().getStringExtra("hintKey");
  }
}
