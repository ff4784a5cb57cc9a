/*
 * Fills a ReceiptActivity's receipter, phoneNum, detailAddress and remark fields from the string
 * extras of the same names in its starting intent.
 */
package cn.net.vellazo.portal.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptActivity substitute = (ReceiptActivity)target;
    // Each field becomes null when its extra is missing, because getStringExtra is given no
    // default here.
    substitute.receipter = substitute.getIntent().getStringExtra("receipter");

    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");

    substitute.detailAddress = substitute.getIntent().getStringExtra("detailAddress");

    substitute.remark = substitute.getIntent().getStringExtra("remark");
  }
}
