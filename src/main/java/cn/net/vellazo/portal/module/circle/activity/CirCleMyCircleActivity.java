/*
 * Activity subclass that returns layout id 0 and a null presenter and adds no behaviour of its own
 * to GfanBaseActivity.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;

public class CirCleMyCircleActivity extends GfanBaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
