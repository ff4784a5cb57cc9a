/*
 * Shows a fixed layout without a presenter: initPresenter returns null, and initViews only runs
 * the base setup, turns on enableSliding and sets dark status bar text. All content comes from the
 * layout itself.
 */
package cn.net.vellazo.portal.module.home.activity;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/home_topic_square")
public class HomeTopicSquareActivity extends GfanBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_topic_square;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Uses the same ImmersionBar calls and sliding flag as the other activities in this package.
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }
}
