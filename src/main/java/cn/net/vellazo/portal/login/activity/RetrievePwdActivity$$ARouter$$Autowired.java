/*
 * Fills the activity's content field from the launching intent's "content" string extra when
 * ARouter injection runs; the serialization service is looked up but not read here.
 */
package cn.net.vellazo.portal.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrievePwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RetrievePwdActivity substitute = (RetrievePwdActivity)target;
        substitute.content = substitute.getIntent().getStringExtra("content");
    }
}
