/*
 * Drives a two-step phone binding screen: the user enters a number and requests a verification
 * code, then submits the number and code to bind them to the current user ID. A code request first
 * asks the presenter whether the number is already bound. onMobileCheckOk then either sends the
 * code at once or sends it after a confirmation dialog, and onSendCodeOk starts a 60-second
 * CodeCountDownTimer that locks the resend button. Text watchers keep the two buttons enabled only
 * when their inputs allow, and they read the codeResendEnabled flag that the timer and the send
 * callback share. A successful bind stores the number in UserSession, opens the result route and
 * closes this screen.
 */
package cn.net.vellazo.portal.login.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.account.presenter.BindMobilePresenter;
import cn.net.vellazo.portal.account.presenter.BindMobileView;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定新手机
 */
@Route(path = "/app/bind_phone")
public class BindPhoneNewActivity extends GfanBaseActivity<BindMobileView, BindMobilePresenter> implements
        BindMobileView {
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.iv_account_login_back)
    ImageView ivAccountLoginBack;
    @BindView(R.id.et_bind_phone)
    LoginClearEditText etBindPhone;
    @BindView(R.id.et_bind_verity)
    EditText etBindVerity;
    @BindView(R.id.tv_bind_verity)
    TextView tvBindVerity;
    @BindView(R.id.tv_bind_sent_phone)
    TextView tvBindSentPhone;
    @BindView(R.id.tv_bind_ok)
    TextView tvBindOk;
    @BindView(R.id.tv_login_rule)
    TextView tvLoginRule;

    /**
     * Number read from the phone field when the code button was tapped. onMobileCheckOk sends the
     * code to it when the number is unbound, and both send callbacks report it to EventTracker.
     */
    private String phoneNumber;

    /**
     * Countdown for the current code. It is replaced on each successful send and cancelled in
     * onDestroy, so its callbacks stop once the screen is gone.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * False from a successful send until the countdown ends. While it is false the phone watcher
     * will not re-enable the code button, so editing the number cannot skip the 60-second wait.
     */
    private boolean codeResendEnabled = true;
    /**
     * Becomes true at the first countdown tick and is never reset. It is passed to
     * trackCaptchaSent, so it tells whether a countdown had already ticked before this send.
     */
    private boolean codeRequested = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_new;
    }

    @Override
    protected BindMobilePresenter initPresenter() {
        return new BindMobilePresenter(this);
    }

    /**
     * Besides giving the status bar dark icons, this sets enableSliding and installs the protocol
     * links and the input watchers that the rest of the screen relies on.
     */
    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBarConfigurator = ImmersionBar
                .with(BindPhoneNewActivity.this);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        setupProtocolLinks();
        addInputWatchers();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String mobile) {
        // Builds the send-code request from the given number and the fixed msgType value. The
        // reply arrives in onSendCodeOk or onSendCodeFailed.
        Map<String, String> map = new HashMap<>(16);
        map.put("mobile", mobile);
        map.put("msgType", "4");
        mPresenter.sendCode(map);
    }

    /**
     * 发送验证码成功
     *
     * @param baseResponseLoginBean 服务器返回数据
     */
    @Override
    public void onSendCodeOk(BaseResponse baseResponseLoginBean) {
        dismissDialog();
        // 60 * 1000 ms with 1000 ms ticks gives one tick per second, each shown on the code button
        // as the seconds remaining.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
        tvBindVerity.setEnabled(false);
        tvBindVerity.setTextColor(mContext.getResources().getColor(R.color.color_ter));
        // Locks resend until CodeCountDownTimer.onFinish sets this back to true.
        codeResendEnabled = false;

        // The tip re-reads the field instead of using phoneNumber, so it masks, via
        // Util.getHideMobileNum, whatever the field holds now.
        String mobile = etBindPhone.getText().toString().trim();
        String tips = String.format("验证码已发送到手机 <font color=\"#000000\">%s", Util.getHideMobileNum(mobile));
        tvBindSentPhone.setText(Html.fromHtml(tips));
        tvBindSentPhone.setVisibility(View.VISIBLE);
        EventTracker.trackCaptchaSent(phoneNumber, true, "biz_type_bind_phone", codeRequested);
    }

    /**
     * 发送验证码失败
     *
     * @param result 服务器返回数据
     */
    @Override
    public void onSendCodeFailed(BaseResponse result) {
        dismissDialog();
        // Shows the server's status reason. The code button keeps its state, so the user can tap
        // it again to retry.
        ToastUtil.showToast(mContext, result.getStatus().getStatusReason());
        EventTracker.trackCaptchaSent(phoneNumber, true, "biz_type_bind_phone", codeRequested);
    }

    /**
     * 绑定手机成功回调
     *
     * @param baseResponseLoginBean 服务器返回数据
     */
    @Override
    public void onBindOk(BaseResponse baseResponseLoginBean) {
        Log.w("lscxd", "onSuccessBindPhone----" + baseResponseLoginBean);
        ToastUtil.showToast(this, "绑定成功");
        // Both the stored number and the one passed to launchBindPhoneResult are read from the
        // phone field at this moment.
        UserSession.saveUserPhone(etBindPhone.getText().toString().trim());
        RouterUtils.getInstance().launchBindPhoneResult(etBindPhone.getText().toString().trim());
        finish();
    }

    /**
     * 绑定手机失败
     *
     * @param result 错误
     */
    @Override
    public void onBindFailed(BaseResponse result) {
        // Both fields are left intact, so the user can correct the code and submit again.
        ToastUtil.showToast(this, result.getStatus().getStatusReason());
    }

    /**
     * 检测手机是否绑定（其他账号？）失败
     * （如果成功，则会出现弹窗提醒，提示用户换绑）
     * 处理服务器返回值失败的情况
     *
     * @param baseResponse 服务器返回值
     */

    @Override
    public void onMobileCheckFailed(BaseResponse<BindMobileCheckBean> baseResponse) {
        Log.w("lscxd", "onFailBindMobileCheck----" + baseResponse);
        // 返回失败提示
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    /**
     * 检测手机是否绑定（其他账号？）成功
     * 1.成功后自动会发验证码
     * 2.返回值为空{}，表示该手机无任何绑定信息...（可以直接发验证码）
     * 3.有值，则会弹窗提醒，提示用户换绑
     *
     * @param bindMobileCheckResult baseResponse 服务器返回值
     */
    @Override
    public void onMobileCheckOk(BaseResponse<BindMobileCheckBean> bindMobileCheckResult) {
        Log.w("lscxd", "onSuccessBindMobileCheck----" + bindMobileCheckResult.getResult());
        // No result, or an empty one without a mobile, means the number has no binding, so the
        // code is sent at once. Any other result means it is bound to another account, and the
        // user must confirm first.
        if (bindMobileCheckResult.getResult() == null || TextUtils.isEmpty(bindMobileCheckResult.getResult().getMobile())) {
            sendVerifyCode(phoneNumber);
        } else {
            // 弹窗提醒
            String mobileNum = bindMobileCheckResult.getResult().getMobile();
            // Builds an HTML-marked message naming the returned mobile and the user name of the
            // account it is bound to.
            String alertInfoMsg = "手机号<font color='#00b4b4'>"
                    + mobileNum + "</font>"
                    + "已于另一个示例账号<font color='#00b4b4'>"
                    + bindMobileCheckResult.getResult().getUserName()
                    + "</font>"
                    + "绑定。"
                    + "是否解除旧账号，绑定正在使用的示例账号？";

            // The callback always dismisses the dialog. Only a positive answer sends the code, and
            // it goes to the mobile from the check result rather than to phoneNumber. Declining
            // leaves the code button usable for another try.
            new PositiveNegativeDialog(BindPhoneNewActivity.this,
                    R.style.dialog, alertInfoMsg, (dialog, success) -> {
                dialog.dismiss();
                if (success) {
                    // OK
                    sendVerifyCode(mobileNum);
                }
            }).setTitle("手机绑定新账号").show();
        }

    }

    /**
     * 录入信息监控
     */
    private void addInputWatchers() {
        // 只允许 N长度以内的输入信息
        EditTextUtils.setEditTextInhibitInputSpace(etBindPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(etBindVerity, 6);
        // Phone watcher: an empty number always disables the code button, while a non-empty one
        // re-enables it only if codeResendEnabled is true, meaning no countdown is running. It
        // then recomputes the bind button exactly as the code watcher does, because either field
        // becoming empty must disable it.
        etBindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etBindPhone.getText())) {
                    tvBindVerity.setEnabled(false);
                    tvBindVerity.setTextColor(mContext.getResources().getColor(R.color.color_ter));
                } else if (codeResendEnabled) {
                    tvBindVerity.setEnabled(true);
                    tvBindVerity.setTextColor(mContext.getResources().getColor(R.color.color_sec));
                }
                if (TextUtils.isEmpty(etBindPhone.getText()) || TextUtils.isEmpty(etBindVerity.getText())) {
                    tvBindOk.setEnabled(false);
                    tvBindOk.setTextColor(mContext.getResources().getColor(R.color.color_disable));
                } else {
                    tvBindOk.setEnabled(true);
                    tvBindOk.setTextColor(mContext.getResources().getColor(R.color.color_bar_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The code watcher affects only the bind button. It enables the button with the dark
        // colour when both fields hold text, and disables it with color_disable when either is
        // empty.
        etBindVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etBindPhone.getText()) || TextUtils.isEmpty(etBindVerity.getText())) {
                    tvBindOk.setEnabled(false);
                    tvBindOk.setTextColor(mContext.getResources().getColor(R.color.color_disable));
                } else {
                    tvBindOk.setEnabled(true);
                    tvBindOk.setTextColor(mContext.getResources().getColor(R.color.color_bar_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 底部用户协议
     */
    private void setupProtocolLinks() {
        // Hides the account, phone and back header views, and the agreement line is then rebuilt
        // from scratch.
        tvLoginAccount.setVisibility(View.GONE);
        ivAccountLoginBack.setVisibility(View.GONE);
        tvLoginPhone.setVisibility(View.GONE);

        tvLoginRule.setText("登录注册代表同意  ");
        // A transparent highlight avoids a coloured block behind a link while it is pressed.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // 用户协议的超链接文本
        SpannableString ss = new SpannableString("用户协议、");
        // Each span covers its whole segment, from 0 to its length. On tap it opens its agreement
        // page through RouterUtils.launchWebView, and it redraws its text in color_blue_protocol.
        ss.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterUtils.getInstance().launchWebView("用户协议",
                        "http://portal.example/agreement/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color_blue_protocol));
            }
        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(ss);
        // 隐私协议的超链接文本
        SpannableString ss2 = new SpannableString("隐私协议");
        ss2.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterUtils.getInstance().launchWebView("隐私协议",
                        "http://portal.example/agreement/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.color_blue_protocol));
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(ss2);
        // Without LinkMovementMethod the TextView would not pass touches to the clickable spans,
        // and the links would do nothing.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Unlike the back icon, which only finishes this screen, the system back press also calls
     * finishAllActivities on ActivityManager2.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityManager2.getInstance().finishAllActivities();
    }

    /**
     * 取消定时器使用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As an inner class the timer holds a reference to this activity. Cancelling stops further
        // onTick and onFinish calls after destruction.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.tv_bind_ok, R.id.iv_account_login_back, R.id.tv_bind_verity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_login_back:
                finish();
                break;
            case R.id.tv_bind_verity:
                // 检测是否绑定其他账号？
                phoneNumber = etBindPhone.getText().toString().trim();
                // Appending an empty string turns whatever getUserId returns into its string form
                // for the request map.
                String userId = UserSession.getUserId() + "";

                if (Util.isChinaPhoneLegal(phoneNumber)) {
                    checkMobileBound(phoneNumber, userId);
                } else {
                    ToastUtil.showToast(this, "请输入有效手机号");
                }

                break;
            case R.id.tv_bind_ok:
                // 绑定手机
                String mobile = etBindPhone.getText().toString().trim();
                String authCode = etBindVerity.getText().toString().trim();
                String userId2 = UserSession.getUserId() + "";
                Map<String, String> bindPhoneMap = new HashMap<>(16);
                bindPhoneMap.put("authCode", authCode);
                bindPhoneMap.put("mobile", mobile);
                bindPhoneMap.put("userId", userId2);
                mPresenter.bindMobile(bindPhoneMap);
                break;
            default:
                break;
        }
    }


    /**
     * Drives the resend label: each tick keeps the button disabled and shows the seconds left, and
     * the finish re-enables it and clears the resend lock. Both callbacks check for a null view or
     * a finishing activity, since ticks can arrive while the screen is closing.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvBindVerity != null && !isFinishing()) {
                tvBindVerity.setEnabled(false);
                tvBindVerity.setTextColor(mContext.getResources().getColor(R.color.color_ter));
                // Integer division truncates, so 59400 ms left shows as "59s".
                tvBindVerity.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                codeRequested = true;
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its normal colour whatever the phone field holds.
            // The next edit of the number reapplies the watcher's rule.
            if (tvBindVerity != null && !isFinishing()) {
                codeResendEnabled = true;
                tvBindVerity.setText("重新获取");
                tvBindVerity.setEnabled(true);
                tvBindVerity.setTextColor(mContext.getResources().getColor(R.color.color_sec));
            }
        }
    }

    /**
     * 检测手机号是否绑定其他账号
     */
    private void checkMobileBound(String mobile, String userId) {
        // Asks the presenter whether the number is bound to another account. The reply comes to
        // onMobileCheckOk or onMobileCheckFailed, and only the former leads to a code being sent.
        Map<String, String> checkMobileMap = new HashMap<>(16);
        checkMobileMap.put("mobile", mobile);
        checkMobileMap.put("userId", userId);
        mPresenter.checkMobile(checkMobileMap);
    }

}
