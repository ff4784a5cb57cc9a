/*
 * Copies the launch intent's "circleId" extra into a GroupListActivity when ARouter's inject is
 * called on it. A missing extra keeps the field's current value, which is 0 unless it was already
 * set.
 */
package cn.net.vellazo.portal.module.newcircle.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupListActivity substitute = (GroupListActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
