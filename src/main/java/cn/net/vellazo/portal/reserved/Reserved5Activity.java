/*
 * Activity reached by ARouter at "/app/notification_fragment". It inflates the notification
 * layout, sets dark status bar icons and turns on the base class's enableSliding flag.
 */
package cn.net.vellazo.portal.reserved;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.mvp.BaseMvp;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/notification_fragment")
public class Reserved5Activity extends GfanBaseActivity {
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews, so this status bar setting is applied last.
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
    }
}
