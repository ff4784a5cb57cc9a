/*
 * Copies the int extra keyed "dataId" from a HotRecommendActivity's launching Intent into that
 * activity's dataId field when ARouter runs injection on it.
 */
package cn.net.vellazo.portal.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotRecommendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotRecommendActivity substitute = (HotRecommendActivity)target;
    // If the Intent lacks the extra, dataId keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.dataId = substitute.getIntent().getIntExtra("dataId", substitute.dataId) ;
  }
}
