/*
 * Fills an AutoReplyListActivity's circleId from its launching intent when ARouter.inject is
 * called on that activity.
 */
package cn.net.vellazo.portal.nim.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoReplyListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AutoReplyListActivity substitute = (AutoReplyListActivity)target;
        // The field's current value is the fallback, so a missing "circleId" extra leaves it
        // unchanged (0 if it was never set).
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    }
}
