/*
 * Runs a password-retrieval screen where the user enters a phone number or email, requests a
 * verification code, then submits that code to continue. The account field is prefilled from the
 * "content" value that ARouter injects in initViews. Clicks reach onViewClicked, which sends maps
 * to the presenter; its results come back through the onSubmit and onVerify callbacks.
 * onSubmitSuccess starts a 60-second ResendTimer and clears canResend, and onFinish sets it again.
 * The phone watcher and initViews read canResend so they never re-enable the code button during a
 * countdown. onVerifySuccess routes to the reset-password screen with the returned user name, auth
 * code and uid.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.account.presenter.RetrievePwdPresenter;
import cn.net.vellazo.portal.account.presenter.RetrievePwdView;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RetrievePwdBean;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/retrieve_pwd")
public class RetrievePwdActivity extends GfanBaseActivity<RetrievePwdView, RetrievePwdPresenter> implements RetrievePwdView {
    @Autowired
    String content;
    /**
     * Set from the trimmed field on each code request and on Next, and read by onSubmitSuccess to
     * show where the code went.
     */
    private String phoneNumber;

    /**
     * Created in onSubmitSuccess and cancelled in onDestroy so its ticks stop once the activity is
     * gone.
     */
    private ResendTimer countDownTimer;

    // 倒计时结束后才可重新获取验证码
    private boolean canResend = true;

    /**
     * Assigned by the view binding class and set back to null when it unbinds, so callbacks that
     * run late can find them null.
     */
    TextView tvLoginAccount;
    LoginClearEditText etLoginPhone;
    EditText etLoginVerity;
    TextView tvLoginVerity;
    TextView tvSentPhone;
    TextView tvNext;
    TextView tvLoginRule;

    /**
     * 重新发送倒计时
     */
    class ResendTimer extends CountDownTimer {
        /**
         * Both values are in milliseconds; onSubmitSuccess passes 60000 total with a tick every
         * 1000.
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A tick or finish can arrive after unbinding or while finishing, and returning here
            // avoids calling into a null view.
            if (tvLoginVerity == null || isFinishing()) {
                return;
            }
            // Restoring the flag lets the phone watcher enable the button again on later edits.
            canResend = true;
            tvLoginVerity.setText("重新获取");
            tvLoginVerity.setEnabled(true);
            tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kTextColorAccentTwo));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvLoginVerity == null || isFinishing()) {
                return;
            }
            tvLoginVerity.setEnabled(false);
            tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kOtherNormal));
            // Integer division truncates, so 59400 ms left shows as "重新发送(59s)".
            tvLoginVerity.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode(String userName) {
        // The request carries only userName, and the presenter decides what happens next.
        Map<String, String> smsMap = new HashMap<>(16);
        smsMap.put("userName", userName);
        mPresenter.getVerifyCode(smsMap);
    }

    private void initAgreementText() {
        tvLoginAccount.setVisibility(View.GONE);
        tvLoginAccount.setText("验证码登录");
        tvLoginRule.setText("登录注册代表同意  ");
        // A transparent highlight stops a tapped link from flashing a background colour.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString spanableInfo = new SpannableString("用户协议、");
        // The span covers the whole string from 0 to length, and EXCLUSIVE_EXCLUSIVE keeps text
        // appended next to it from joining the link.
        spanableInfo.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("用户协议",
                        "http://portal.example/JF_activity/jf_web_2019_agreement/user_registration_protocol.html");
            }

            @Override   // 重写updateDrawState()把颜色改变
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.kPrimary));
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLoginRule.append(spanableInfo);

        SpannableString spanableInfoPrivacy = new SpannableString("隐私协议");
        spanableInfoPrivacy.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("隐私协议",
                        "http://portal.example/JF_activity/jf_web_2019_agreement/privacy_policy.html");
            }

            @Override   // 重写updateDrawState()把颜色改变
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.kPrimary));
            }
        }, 0, spanableInfoPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spanableInfoPrivacy);
        // Without LinkMovementMethod the spans are drawn but their onClick is never called.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindInputWatchers() {
        EditTextUtils.setEditTextInhibitInputSpace(etLoginVerity, 6);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field always disables the code button, but a non-empty one enables it
                // only when canResend is true, so typing during a countdown cannot undo the
                // timer's disabled state.
                if (TextUtils.isEmpty(etLoginPhone.getText())) {
                    tvLoginVerity.setEnabled(false);
                    tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kOtherNormal));
                } else {
                    if (canResend) {
                        tvLoginVerity.setEnabled(true);
                        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kTextColorAccentTwo));
                    }
                }

                // Next needs both fields non-empty; the verification-code watcher repeats this
                // check because either field can change.
                if (TextUtils.isEmpty(etLoginPhone.getText()) || TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvNext.setEnabled(false);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.kFiftyBlackTranslucent));
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.kTextColorWhite));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLoginVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as in the phone watcher, run here when the code field changes.
                if (TextUtils.isEmpty(etLoginPhone.getText()) || TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvNext.setEnabled(false);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.kFiftyBlackTranslucent));
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.kTextColorWhite));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onVerifyFailure(BaseResponse<RetrievePwdBean> responseBase) {
        // Closes the progress dialog and then shows the server's status reason; this assumes the
        // response carries a status.
        dismissDialog();
        ToastUtil.showToast(mContext, responseBase.getStatus().getStatusReason());
    }

    @Override
    public void onSubmitFailure(BaseResponse baseResponse) {
        dismissDialog();
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    @Override
    public void onVerifySuccess(BaseResponse<RetrievePwdBean> regDto) {
        dismissDialog();

        // A null result closes the dialog with no navigation and no message.
        if (regDto.getResult() != null) {
            RetrievePwdBean request = regDto.getResult();
            RouterUtils.getInstance().launchResetPwd(request.getUserName(), request.getAuthCode(), request.getUid());
        }
    }

    @Override
    public void onSubmitSuccess(BaseResponse baseResponse) {
        dismissDialog();
        // 60 * 1000 = 60000 ms total with 1000 ms ticks, so the button counts down from about 60
        // s.
        countDownTimer = new ResendTimer(60 * 1000, 1000);
        countDownTimer.start();
        tvLoginVerity.setEnabled(false);
        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kOtherNormal));
        // Cleared after the button is disabled so the phone watcher will not turn it back on until
        // onFinish.
        canResend = false;

        // This uses phoneNumber, the account the code was requested for, so later edits to the
        // field do not change the shown target.
        String userAccount = phoneNumber;
        String sentString;

        // Input that is not a valid mainland phone number is shown as an email, since a code
        // request is only sent for a phone number or an email.
        if (Util.isChinaPhoneLegal(userAccount)) {
            sentString = String.format("验证码已发送到手机 <font color=\"#000000\">%s", Util.getHideMobileNum(userAccount));
        } else {
            sentString = String.format("验证码已发送到邮箱 <font color=\"#000000\">%s", Util.getHideEmail(userAccount));
        }
        tvSentPhone.setText(Html.fromHtml(sentString));
        tvSentPhone.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        // Null when no code request has succeeded, so there is nothing to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    protected RetrievePwdPresenter initPresenter() {
        return new RetrievePwdPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBarConfigurator = ImmersionBar.with(this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();

        Log.i("lscxd", "content====" + content);

        // If content is null, setText leaves the field empty and the cursor goes to position 0;
        // otherwise the cursor goes to the end of the prefilled account.
        etLoginPhone.setText(content);
        etLoginPhone.setSelection(etLoginPhone.getText().toString().length());

        if (!TextUtils.isEmpty(content)) {
            if (canResend) {
                tvLoginVerity.setEnabled(true);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kTextColorAccentTwo));
            }
        } else {
            tvLoginVerity.setEnabled(false);
            tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.kOtherNormal));
        }

        initAgreementText();
        // Attached last so that the programmatic setText during setup does not trigger them.
        bindInputWatchers();
    }

    /**
     * Receives clicks from the views wired up in the binding class and branches on their ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_login_account:
                RouterUtils.getInstance().launchAccountLogin();
                break;
            case R.id.tv_login_verity:  // 获取验证码
                phoneNumber = etLoginPhone.getText().toString().trim();
                // Invalid input only shows a toast, with no request and no progress dialog.
                if (Util.isChinaPhoneLegal(phoneNumber) || Util.isEmail(phoneNumber)) {
                    requestVerifyCode(phoneNumber);
                } else {
                    ToastUtil.showToast(this, "请输入有效手机号或邮箱");
                }
                break;
            case R.id.tv_next:  // 下一步
                // The dialog stays up until an onVerify callback dismisses it; no format check
                // happens here, because Next is enabled only when both fields are non-empty.
                showDialog();
                phoneNumber = etLoginPhone.getText().toString().trim();
                String verityCode = etLoginVerity.getText().toString().trim();
                Map<String, String> verifyMap = new HashMap<>(16);
                verifyMap.put("userName", phoneNumber);
                verifyMap.put("authCode", verityCode);
                mPresenter.checkVerifyCode(verifyMap);
                break;
        }
    }
}
