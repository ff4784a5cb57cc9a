/*
 * Shows the confirmation after a phone is bound. The routed "mobile" value is injected, masked
 * with Util.getHideMobileNum and placed in a sentence suggesting that number for the next login.
 * The OK button only finishes the screen.
 */
package cn.net.vellazo.portal.login.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

/**
 *绑定手机成功Activity
 */
@Route(path = "/app/bind_phone_result")
public class BindPhoneReultActivity extends GfanBaseActivity {

    @BindView(R.id.tv_bind_num)
    TextView mTvBindNum;
    @Autowired
    String mobile;
    private String boundMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_done;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        fullScreen();
        // Injection must happen before mobile is read below; otherwise the field would still be
        // null.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBarConfigurator = ImmersionBar
                .with(BindPhoneReultActivity.this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();

        boundMobile = mobile;
        mTvBindNum.setText("建议您下次登录时，请使用手机号\n"+Util.getHideMobileNum(boundMobile)+"进行登录");
    }

    @OnClick(R.id.tv_bind_result_ok)
    void getOk() {
        finish();
    }
}
