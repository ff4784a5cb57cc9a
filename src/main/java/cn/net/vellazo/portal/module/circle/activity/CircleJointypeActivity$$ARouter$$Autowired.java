/*
 * Fills a CircleJointypeActivity from its launch Intent extras, with ARouter passing the activity
 * as target. A missing joinType extra keeps the field's current value, while a missing joinNotice
 * extra leaves the field null.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleJointypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleJointypeActivity substitute = (CircleJointypeActivity)target;
    substitute.joinType = substitute.getIntent().getIntExtra("joinType", substitute.joinType);
    substitute.joinNotice = substitute.getIntent().getStringExtra("joinNotice");
  }
}
