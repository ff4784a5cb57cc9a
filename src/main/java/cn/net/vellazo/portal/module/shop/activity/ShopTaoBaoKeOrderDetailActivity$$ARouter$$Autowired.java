/*
 * Runs when ARouter injects ShopTaoBaoKeOrderDetailActivity: orderId comes from the "orderId"
 * extra and sourceType from the "type" extra.
 */
package cn.net.vellazo.portal.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTaoBaoKeOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTaoBaoKeOrderDetailActivity substitute = (ShopTaoBaoKeOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // When the "type" extra is missing, sourceType keeps its current value instead of being reset.
    substitute.sourceType = substitute.getIntent().getIntExtra("type", substitute.sourceType);
  }
}
