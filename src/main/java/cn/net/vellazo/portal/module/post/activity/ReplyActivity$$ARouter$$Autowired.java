/*
 * Copies the string extra "code" from the launching Intent into ReplyActivity.replyCode. Unlike
 * the int and boolean extras elsewhere, a missing extra sets replyCode to null instead of keeping
 * its earlier value.
 */
package cn.net.vellazo.portal.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyActivity substitute = (ReplyActivity)target;
    substitute.replyCode = substitute.getIntent().getStringExtra("code");
  }
}
