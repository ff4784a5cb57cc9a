/*
 * Fills ProductCircleActivity's routed fields when ARouter injects it: it looks up the
 * serialization service, then copies the int extra "product_id" from the launching Intent, keeping
 * the field's current value when the extra is absent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductCircleActivity substitute = (ProductCircleActivity)target;
    substitute.intentProductId = substitute.getIntent().getIntExtra("product_id", substitute.intentProductId);
  }
}
