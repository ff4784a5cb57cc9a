/*
 * Shows the user's G-coin balance. initViews sets up the status bar and asks GbDataPresenter for
 * the user's data, and onGBLoaded writes the returned amount into the bound text view.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.presenter.mine.GbDataPresenter;
import cn.net.vellazo.portal.presenter.mine.UserGBView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/mine_my_gcoin")
public class MyGcoinActivity extends GfanBaseActivity<UserGBView, GbDataPresenter> implements UserGBView {

    @BindView(R.id.tv_g_coin_num)
    TextView tvGCoinNum;


    @Override
    public void onGBLoaded(BaseResponse<UserGBDataBean> response) {
        if (response.getResult() != null) {
            tvGCoinNum.setText(String.valueOf(response.getResult().getGcoin()));
        }
    }

    @Override
    public void onGBFailed(BaseResponse<UserGBDataBean> bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_g_coin;
    }

    @Override
    public void onGBSubmitSucceeded(BaseResponse bean) {

    }

    @Override
    public void onGBSubmitFailed(BaseResponse bean) {

    }

    @Override
    protected GbDataPresenter initPresenter() {
        return new GbDataPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding=true;
        // This request is made after the status bar setup, and its answer comes back through
        // onGBLoaded.
        mPresenter.loadUserGbData();
    }
}
