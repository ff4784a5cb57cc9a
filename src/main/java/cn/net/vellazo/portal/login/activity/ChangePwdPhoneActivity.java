/*
 * Screen where a user whose account is bound to a phone number sets a new password after an SMS
 * check. The phone number is injected by ARouter in initViews and shown in the header. Tapping
 * mTvVerity calls the presenter's checkVerifyCode with the phone and msgType 2; onCheckCodeSuccess
 * then starts a 60-second resend countdown and logs the send, while onCheckCodeFailure logs it and
 * shows the server's reason. Tapping mTvPhoneOk validates both password fields and passes code,
 * phone and password to the presenter's sendVerifyCode; onSendCodeSuccess then closes the screen.
 * Three text watchers keep mTvPhoneOk enabled only while all three inputs are non-empty.
 */
package cn.net.vellazo.portal.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.account.presenter.VerifyCodePresenter;
import cn.net.vellazo.portal.account.presenter.VerifyCodeView;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/change_pwd_phone")
public class ChangePwdPhoneActivity extends GfanBaseActivity<VerifyCodeView, VerifyCodePresenter> implements VerifyCodeView {

    /**
     * Assigned by ChangePwdPhoneActivity_ViewBinding, which also wires mTvPhoneOk to changePsd and
     * mTvVerity to getVerity.
     */
    TextView mTvPhoneMsg;
    TextView mTvPhoneOk;
    TextView mTvVerity;
    EditText mEtVerity;
    EditText mEtNewPwd;
    EditText mEtNewPwdOk;
    CheckBox mCbPwd;
    CheckBox mCbPwdOk;
    /**
     * Set from the "phone" Intent extra by ARouter.inject in initViews; it is null before that and
     * stays null if the extra is absent.
     */
    @Autowired
    String phone;
    /**
     * Created in onCheckCodeSuccess, then cancelled and cleared in onDestroy.
     */
    private ResendCountDownTimer countDownTimer;
    /**
     * Set true by the first countdown tick and never reset, so sends after the first report true
     * to the tracker.
     */
    private boolean codeSent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        // Injection has to come before the header text below, which reads phone.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        // The header uses phone as returned by Util.getHideMobileNum, so it depends on the
        // injection above.
        mTvPhoneMsg.setText("该机锋账号已于" + Util.getHideMobileNum(phone) + "绑定\n请输入验证码，确定身份");
        initInputWatchers();
    }


    /**
     * Builds a request map of mobile plus msgType "2" and hands it to the presenter's
     * checkVerifyCode.
     */
    private void sendAuthCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("msgType", "2");
        mPresenter.checkVerifyCode(params);
    }

    // 输入框监听
    private void initInputWatchers() {
        // EditTextUtils gets 6 for the code field and 15 for each password field; 15 is the upper
        // bound named in changePsd's length message.
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtNewPwd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtNewPwdOk, 15);

        // All three watchers run the same check, so an edit in any field re-evaluates the confirm
        // view. For example, code "123456", password "abc123" and an empty confirm field keep it
        // disabled with orange_boder_2.
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtNewPwd.getText())
                        || TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_2);
                } else {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtNewPwd.getText())
                        || TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_2);
                } else {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtNewPwdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtNewPwd.getText())
                        || TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_2);
                } else {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.orange_boder_5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The toggle switches the new-password field between visible and hidden input types.
        // Setting the input type can move the cursor, so the selection is reset afterwards.
        mCbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //如果选中，显示密码
                mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                //否则隐藏密码
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // 光标位置至于文字的尾部
            mEtNewPwd.setSelection(mEtNewPwd.getText().length());
        });

        // Same toggle for the confirm field, driven by mCbPwdOk.
        mCbPwdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //如果选中，显示密码
                mEtNewPwdOk.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                //否则隐藏密码
                mEtNewPwdOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // 光标位置至于文字的尾部
            mEtNewPwdOk.setSelection(mEtNewPwdOk.getText().length());
        });
    }


    @Override
    protected VerifyCodePresenter initPresenter() {
        // The presenter receives this activity as its VerifyCodeView.
        return new VerifyCodePresenter(this);
    }

    @Override
    public void onSendCodeSuccess(BaseResponse baseResponse) {
        // Reports the password change as done and closes the screen.
        ToastUtil.showToast(mContext,"修改密码成功！");
        finish();
    }

    @Override
    public void onSendCodeFailure(BaseResponse baseResponse) {
        // Shows the status reason from the response; the screen stays open so the user can try
        // again.
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    /**
     * Checks run in this order: the new password is non-empty, it has at least 6 characters, the
     * confirm field is non-empty, and the two match. Only then is the request sent. Both passwords
     * are trimmed first, so leading and trailing spaces don't count toward the length. For
     * example, "abc12" fails the length check, and "abc123" against "abc124" clears the confirm
     * field.
     */
    void changePsd() {
        String code = mEtVerity.getText().toString().trim();
        String pwd = mEtNewPwd.getText().toString().trim();
        String pwdOk = mEtNewPwdOk.getText().toString().trim();
        if (checkNotEmpty(mEtNewPwd, "密码不能为空")) {
            if ((pwd.length() < 6)) {
                ToastUtil.showToast(this,"请输入6-15位数字或字母密码");
                return;
            }
            if (checkNotEmpty(mEtNewPwdOk, "请再次输入密码")) {
                if (pwd.equals(pwdOk)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("authCode", code);
                    params.put("mobile", phone);
                    params.put("password", pwdOk);
                    // Sends authCode, mobile and the trimmed confirm password, which equals the
                    // new password at this point.
                    mPresenter.sendVerifyCode(params);
                    // 确定 发起请求
                } else {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    // Only the confirm field is cleared, so the user retypes it against the kept
                    // new password.
                    mEtNewPwdOk.setText("");
                }
            }
        }
    }

    /**
     * Click handler for mTvVerity; requests a code for the injected phone.
     */
    void getVerity() {
        sendAuthCode(phone);
    }

    /**
     * Drives the resend label. Each tick disables mTvVerity and shows the remaining seconds, and
     * onFinish restores the label and re-enables it. The null checks skip the UI work once unbind
     * has cleared the view fields.
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (mTvVerity != null) {
                mTvVerity.setEnabled(false);
                // Integer division truncates, so l = 59400 shows as 重新发送(59)s.
                mTvVerity.setText("重新发送(" + l / 1000 + ")s");
                codeSent = true;
            }
        }

        @Override
        public void onFinish() {
            if (mTvVerity != null) {
                mTvVerity.setText("获取验证码");
                mTvVerity.setEnabled(true);
            }
        }
    }

    /**
     * 校验输入框内容是否为空
     */
    private boolean checkNotEmpty(EditText editText, String msg) {
        // Whitespace-only input counts as empty. An empty field shows msg and returns false;
        // otherwise any error indicator on the field is cleared and the method returns true.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, msg);
            return false;
        } else {
            editText.setError(null);
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from reaching the UI after the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCheckCodeSuccess(BaseResponse baseResponse) {
        // Starts a 60 s countdown with 1 s ticks. The view is disabled at once rather than waiting
        // for the first tick.
        this.countDownTimer = new ChangePwdPhoneActivity.ResendCountDownTimer(60000L, 1000L);
        this.countDownTimer.start();
        this.mTvVerity.setEnabled(false);
        // Logs the send as successful under biz_type_forget_pwd, together with whether a countdown
        // has already ticked.
        EventTracker.trackCaptchaSent(this.phone, true, "biz_type_forget_pwd", this.codeSent);
    }

    @Override
    public void onCheckCodeFailure(BaseResponse baseResponse) {
        // No countdown starts on failure; the failed send is logged with the same business type.
        EventTracker.trackCaptchaSent(this.phone, false, "biz_type_forget_pwd", this.codeSent);
        ToastUtil.showToast(this, baseResponse.getStatus().getStatusReason());
    }
}
