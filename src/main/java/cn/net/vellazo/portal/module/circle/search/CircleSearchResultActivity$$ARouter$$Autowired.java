/*
 * Copies the "keyWord" string extra and the "circleId" int extra from the launching intent into
 * the CircleSearchResultActivity passed to inject. This runs when the activity calls ARouter
 * inject.
 */
package cn.net.vellazo.portal.module.circle.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleSearchResultActivity substitute = (CircleSearchResultActivity)target;
    // getStringExtra gives null when the extra is absent, while circleId below keeps its current
    // value as the default.
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
