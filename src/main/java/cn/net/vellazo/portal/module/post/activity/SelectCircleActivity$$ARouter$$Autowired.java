/*
 * Copies the "circleBean" parcelable extra and the "funCode" string extra from the launching
 * Intent into the matching fields of the SelectCircleActivity passed in. SelectCircleActivity
 * triggers this through ARouter.getInstance().inject(this).
 */
package cn.net.vellazo.portal.module.post.activity;

import cn.net.vellazo.portal.bean.CircleBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCircleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a SelectCircleActivity.
        SelectCircleActivity substitute = (SelectCircleActivity)target;
        substitute.circleBean = substitute.getIntent().getParcelableExtra("circleBean");
        substitute.funCode = substitute.getIntent().getStringExtra("funCode");
    }
}
