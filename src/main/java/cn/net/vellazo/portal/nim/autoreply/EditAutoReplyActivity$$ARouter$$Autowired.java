/*
 * Copies launch extras from the target EditAutoReplyActivity's intent into its six routed fields,
 * each read under the extra name matching the field. Every lookup passes the field's current value
 * as the default, so a missing extra leaves that field as it was.
 */
package cn.net.vellazo.portal.nim.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditAutoReplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    EditAutoReplyActivity substitute = (EditAutoReplyActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.isAdd = substitute.getIntent().getBooleanExtra("isAdd", substitute.isAdd);
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
    substitute.parentId = substitute.getIntent().getIntExtra("parentId", substitute.parentId);
    substitute.isFirstLay = substitute.getIntent().getBooleanExtra("isFirstLay", substitute.isFirstLay);
    substitute.isUserGuide = substitute.getIntent().getBooleanExtra("isUserGuide", substitute.isUserGuide);
  }
}
