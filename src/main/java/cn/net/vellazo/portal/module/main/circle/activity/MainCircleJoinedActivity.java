/*
 * Screen registered with ARouter under the joined-circles path; it shows the joined-circles layout
 * with dark status-bar text and a top bar whose back button closes it. It has no presenter, so
 * initPresenter returns null.
 */
package cn.net.vellazo.portal.module.main.circle.activity;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 已加入圈子
 */
@Route(path = "/app/main_circle_joined")
public class MainCircleJoinedActivity extends GfanBaseActivity {
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_circle_joined;
    }
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initTopMenu(findViewById(R.id.mNavigationBar));
        initLeftBack();
    }
}
