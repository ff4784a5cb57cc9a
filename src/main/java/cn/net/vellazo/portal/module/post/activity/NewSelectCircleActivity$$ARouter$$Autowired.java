/*
 * Copies the boolean extra "isJumpToCircle" from the launching Intent into
 * NewSelectCircleActivity.jumpToCircle. When the extra is missing, the field keeps its current
 * value, which is false unless set earlier.
 */
package cn.net.vellazo.portal.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSelectCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSelectCircleActivity substitute = (NewSelectCircleActivity)target;
    substitute.jumpToCircle = substitute.getIntent().getBooleanExtra("isJumpToCircle", substitute.jumpToCircle);
  }
}
