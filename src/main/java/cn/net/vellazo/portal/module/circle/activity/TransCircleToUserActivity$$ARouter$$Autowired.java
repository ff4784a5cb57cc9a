/*
 * Fills the activity's route argument: inject casts the target to TransCircleToUserActivity and
 * copies the launching Intent's "circleId" int extra into its circleId field.
 */
package cn.net.vellazo.portal.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransCircleToUserActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TransCircleToUserActivity substitute = (TransCircleToUserActivity) target;
        // The current field value is passed as the default, so a missing extra leaves circleId
        // unchanged (0 if nothing set it before).
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    }
}
