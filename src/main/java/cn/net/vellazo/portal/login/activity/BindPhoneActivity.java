/*
 * Screen that binds a mobile number to the user id from UserSession in two steps through
 * BindMobilePresenter. Requesting a code first checks the number. If the check result names an
 * existing binding, a dialog must be confirmed before the code is sent; otherwise the code goes
 * straight to the typed number. A successful send starts a 60-second countdown that keeps the code
 * button disabled. Tapping OK sends the number, code and user id to be bound; on success the
 * number is saved, the result screen opens and the activity finishes, while text watchers keep
 * both buttons enabled only when their inputs allow.
 */
package cn.net.vellazo.portal.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.account.presenter.BindMobilePresenter;
import cn.net.vellazo.portal.account.presenter.BindMobileView;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends GfanBaseActivity<BindMobileView, BindMobilePresenter> implements BindMobileView {

    /**
     * Replaced on each successful send, cleared when it finishes and cancelled in onDestroy. As an
     * inner class it holds the activity until cancelled.
     */
    private VerifyCodeTimer countDownTimer;

    @BindView(R.id.et_phone)
    EditText mEtphone;

    @BindView(R.id.et_verity)
    EditText mEtVerity;

    @BindView(R.id.tv_ok)
    TextView mTvOk;

    /**
     * These four fields are filled by the binding class and set back to null by its unbind, which
     * is why the timer checks mTvVerity for null.
     */
    @BindView(R.id.tv_verity)
    TextView mTvVerity;
    /**
     * Number read by goVerity and used both as the fallback send target and in tracking events.
     * goBind declares a local variable of the same name that shadows this field, so binding leaves
     * it unchanged.
     */
    private String phoneNumber;
    /**
     * Set to true by VerifyCodeTimer.onTick and reported as the last argument of each captcha
     * tracking event.
     */
    private boolean isCountingDown = false;
    /** Number sent with the last bind request. */
    private String bindPhoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindMobilePresenter initPresenter() {
        return new BindMobilePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        setupInputListeners();
    }

    private void setupInputListeners() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtphone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        mEtphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button follows the phone field while no countdown runs. The OK button needs both fields
                // non-empty. A disabled view gets no clicks, so these flags gate goVerity and
                // goBind.
                mTvVerity.setEnabled(countDownTimer == null && !TextUtils.isEmpty(mEtphone.getText()));
                // Example: with the phone typed and the code empty, OK is disabled with the
                // bg_oval_login_blue_enable background. Once both fields hold text, it becomes
                // enabled with bg_oval_login_blue.
                if (TextUtils.isEmpty(mEtphone.getText()) || TextUtils.isEmpty(mEtVerity.getText())) {
                    //按钮不可用的样式
                    mTvOk.setEnabled(false);
                    mTvOk.setBackgroundResource(R.drawable.bg_oval_login_blue_enable);

                } else {
                    //按钮可用的样式
                    mTvOk.setEnabled(true);
                    mTvOk.setBackgroundResource(R.drawable.bg_oval_login_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Unlike the phone watcher, this one leaves mTvVerity alone, because the code button
        // depends only on the phone field and the timer.
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtphone.getText()) || TextUtils.isEmpty(mEtVerity.getText())) {
                    //按钮不可用的样式
                    mTvOk.setEnabled(false);
                    mTvOk.setBackgroundResource(R.drawable.bg_oval_login_blue_enable);

                } else {
                    //按钮可用的样式
                    mTvOk.setEnabled(true);
                    mTvOk.setBackgroundResource(R.drawable.bg_oval_login_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.tv_ok)
    void goBind() {
        String phoneNumber = mEtphone.getText().toString().trim();
        bindPhoneNumber = phoneNumber;

        String verityCode = mEtVerity.getText().toString().trim();

        // Appending "" turns the id into the string the params map needs.
        String userId = UserSession.getUserId() + "";
        Map<String, String> params = new HashMap<>();
        params.put("authCode", verityCode);
        params.put("mobile",phoneNumber);
        params.put("userId",userId);
        // The outcome arrives in onBindOk or onBindFailed.
        mPresenter.bindMobile(params);
    }

    @Override
    public void onBindOk(BaseResponse response) {
        Log.w("lscxd", "onSuccessBindPhone----" + response);
        ToastUtil.showToast(BindPhoneActivity.this, "绑定成功");
        // The number sent with the bind request is saved, not what the field holds now.
        UserSession.saveUserPhone(bindPhoneNumber);
        RouterUtils.getInstance().launchBindPhoneResult(bindPhoneNumber);
        finish();
    }

    @Override
    public void onBindFailed(BaseResponse response) {
        // Only the status reason is shown; both fields keep their text, so the user can retry.
        ToastUtil.showToast(BindPhoneActivity.this, response.getStatus().getStatusReason());
    }
    @OnClick(R.id.tv_verity)
    void goVerity() {
        // Stored in the field so the check callback, the fallback send and both tracking events
        // all use the number checked here.
        phoneNumber = mEtphone.getText().toString().trim();

        String userId = UserSession.getUserId() + "";
        // A code is never sent without this check: requestVerifyCode is reached only from
        // onMobileCheckOk.
        checkBindMobile(phoneNumber,userId);
    }

    /**
     * 请求发送验证码
     */
    private void requestVerifyCode(String mobile){
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("msgType", "4");
        mPresenter.sendCode(params);
    }

    @Override
    public void onSendCodeOk(BaseResponse response) {
        // A timer still running from an earlier send is cancelled first, so only the new timer
        // updates mTvVerity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 60000 ms in steps of 1000 ms. The button shows the seconds left, and onFinish
        // re-enables it after a minute.
        countDownTimer = new VerifyCodeTimer(60000, 1000);
        countDownTimer.start();
        mTvVerity.setEnabled(false);
        EventTracker.trackCaptchaSent(phoneNumber, true, "biz_type_bind_phone", isCountingDown);
    }

    @Override
    public void onSendCodeFailed(BaseResponse response) {
        // The button is not disabled on failure, so the user can tap it again at once.
        EventTracker.trackCaptchaSent(phoneNumber, false, "biz_type_bind_phone", isCountingDown);
    }

    /**
     * 验证手机号和用户ID
     */
    private void checkBindMobile(String mobile,String userId){
        Map<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("userId",userId);
        mPresenter.checkMobile(params);
    }

    @Override
    public void onMobileCheckOk(BaseResponse<BindMobileCheckBean> response) {
        Log.w("lscxd","onSuccessBindMobileCheck----"+response.getResult());
        // A non-null result with a non-empty mobile means the number is already bound to the
        // account named by getUserName. A null result or an empty mobile sends the code to the
        // typed number directly.
        if(response.getResult()!=null && !TextUtils.isEmpty(response.getResult().getMobile())){
            String bindPhone = response.getResult().getMobile();
            String tipString = "手机号<font color='#00b4b4'>"+bindPhone+"</font>已于另一个示例账号<font color='#00b4b4'>" + response.getResult().getUserName() +"</font>绑定。是否解除旧账号，绑定正在使用的示例账号？如不绑定，可用手机号登录查看。";
            PositiveNegativeDialog dialog = new PositiveNegativeDialog(this,  com.netease.nim.uikit.R.style.dialog,tipString,
                    (dialogInterface, i) -> {
                        if (i) {
                            dialogInterface.dismiss();
                            requestVerifyCode(bindPhone);
                        }
                    });
            dialog.setTitle("手机绑定新账号").show();
        }else{
            requestVerifyCode(phoneNumber);
        }
    }

    @Override
    public void onMobileCheckFailed(BaseResponse<BindMobileCheckBean> response) {
        // No code is sent; the reason is shown, and the code button stays enabled.
        Log.w("lscxd","onFailBindMobileCheck----"+response);
        ToastUtil.showToast(BindPhoneActivity.this, response.getStatus().getStatusReason());
    }


    /**
     * Drives the code button label: each tick shows the whole seconds left. For example, 45300 ms
     * remaining gives 45300 / 1000 = 45, shown as "45s", since integer division drops the
     * fraction.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // mTvVerity is null once the binding has been undone, so a tick arriving then changes
            // nothing.
            if (mTvVerity != null) {
                mTvVerity.setEnabled(false);
                mTvVerity.setText(millisUntilFinished / 1000 + "s");
                isCountingDown = true;
            }
        }

        @Override
        public void onFinish() {
            // Clearing the field lets the phone watcher enable the code button again on the next
            // edit.
            countDownTimer = null;
            if (mTvVerity != null) {
                mTvVerity.setText("获取验证码");
                mTvVerity.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls and ends the timer's hold on this
        // activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
