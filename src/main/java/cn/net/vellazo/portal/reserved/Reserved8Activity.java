/*
 * Declares an ARouter destination on the base activity that supplies no presenter, returning null,
 * and a layout resource id of 0.
 */
package cn.net.vellazo.portal.reserved;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/reserved_activity_9")
public class Reserved8Activity extends GfanBaseActivity {
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
