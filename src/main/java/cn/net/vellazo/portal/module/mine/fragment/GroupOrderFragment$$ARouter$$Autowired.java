/*
 * Copies the "status" integer from a GroupOrderFragment's argument Bundle into its status field
 * whenever ARouter injection runs for that fragment. The serialization service is looked up again
 * on every call.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupOrderFragment substitute = (GroupOrderFragment)target;
    // getArguments() must not be null here, and a missing "status" key gives Bundle's default of
    // 0.
    substitute.status = substitute.getArguments().getInt("status");
  }
}
