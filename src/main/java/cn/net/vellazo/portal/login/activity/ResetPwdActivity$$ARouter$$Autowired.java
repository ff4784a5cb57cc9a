/*
 * Fills a ResetPwdActivity's fields from its launch intent when inject is called: userName and
 * authCode become null if their extras are absent, while uid falls back to the field's current
 * value.
 */
package cn.net.vellazo.portal.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is any other type.
        ResetPwdActivity substitute = (ResetPwdActivity)target;
        substitute.userName = substitute.getIntent().getStringExtra("userName");
        substitute.authCode = substitute.getIntent().getStringExtra("authCode");
        substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
    }
}
