/*
 * Copies the launching intent's extras into a MyOrderActivity's fields when ARouter injection runs
 * for it. The two ints keep their current field values when their extras are absent, and the
 * "list" extra is read as a serializable list.
 */
package cn.net.vellazo.portal.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.currentPosition = substitute.getIntent().getIntExtra("currentPosition", substitute.currentPosition);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    // Left null when the "list" extra is missing, and MyOrderActivity then falls back to its fixed
    // five tabs.
    substitute.functions = (java.util.ArrayList) substitute.getIntent().getSerializableExtra("list");
  }
}
