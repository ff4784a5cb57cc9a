/*
 * Activity subclass that gives its GfanBaseActivity base no presenter (null) and a layout id of 0.
 */
package cn.net.vellazo.portal.module.reserve;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class ReserveActivity3 extends GfanBaseActivity {
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
