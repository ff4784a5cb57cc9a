/*
 * Copies the Parcelable intent extra named "postBean" into SingleVideoActivity.postBean when
 * ARouter injection runs. The target must be that activity or the cast fails, and a missing extra
 * leaves the field null.
 */
package cn.net.vellazo.portal.module.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleVideoActivity substitute = (SingleVideoActivity)target;
    substitute.postBean = substitute.getIntent().getParcelableExtra("postBean");
  }
}
