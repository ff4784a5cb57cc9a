/*
 * Copies the "name" string extra and the "id" int extra from a PhoneDetailActivity's launching
 * Intent into its routed fields when ARouter injects it.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneDetailActivity substitute = (PhoneDetailActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    // An absent id extra keeps the field's current value, 0 on a new activity; an absent name
    // extra becomes null.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
