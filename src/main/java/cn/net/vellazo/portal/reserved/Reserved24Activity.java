/*
 * Declares an activity with no presenter and a layout id of 0; everything else comes from
 * GfanBaseActivity.
 */
package cn.net.vellazo.portal.reserved;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;

public class Reserved24Activity extends GfanBaseActivity {
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
