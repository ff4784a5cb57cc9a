/*
 * Activity registered at a fixed router path; it returns layout id 0 and no presenter, so it
 * supplies no content or presenter of its own.
 */
package cn.net.vellazo.portal.reserved;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/reserved_activity_2")
public class Reserved2Activity extends GfanBaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
