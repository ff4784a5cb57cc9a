/*
 * Copies the "keyWord" string extra and the "position" int extra into a SearchResultActivity when
 * ARouter injection runs on it.
 */
package cn.net.vellazo.portal.module.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    // When "position" is absent the field keeps its current value, which is 0 on a fresh instance.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
