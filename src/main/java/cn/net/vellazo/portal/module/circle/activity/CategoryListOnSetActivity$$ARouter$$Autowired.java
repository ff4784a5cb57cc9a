/*
 * Copies the starting intent's "circleId" int extra into CategoryListOnSetActivity.circleId,
 * passing the field's own value as the default, so a missing extra leaves it unchanged, which is 0
 * on a new instance.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryListOnSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryListOnSetActivity substitute = (CategoryListOnSetActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}
