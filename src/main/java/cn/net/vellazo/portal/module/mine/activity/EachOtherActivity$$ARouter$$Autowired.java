/*
 * Copies the "eachOtherNum" int extra from the launching intent into the EachOtherActivity that
 * calls ARouter's inject.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EachOtherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EachOtherActivity substitute = (EachOtherActivity)target;
    // The field's current value is the fallback, so without the extra it keeps what it held, 0 for
    // a fresh activity.
    substitute.eachOtherNum = substitute.getIntent().getIntExtra("eachOtherNum", substitute.eachOtherNum);
  }
}
