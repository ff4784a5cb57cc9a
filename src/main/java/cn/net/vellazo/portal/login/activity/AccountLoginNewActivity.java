/*
 * Runs the login screen, which offers SMS-code login, account-and-password login, and third-party
 * login through WeChat, QQ (the Tencent SDK) and Weibo. Each path puts its request values in a map
 * and hands it to the presenter, which reports back through the UserInfoView callbacks below.
 * Those callbacks close the progress dialog, record the outcome with EventTracker, and then either
 * show the server's error text or pass the UserBean to LoginHelper.onLoginSuccess and send a
 * follow-up request with fetchUserInfo. The flags accountLoginMode, canResend and countingDown are
 * shared between the click handler, the text watchers, the SMS timer and the callbacks. initViews
 * must run first, because it creates the SDK handles, the EventBus registration and the Tencent
 * listener that later steps use.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.login.LoginHelper;
import cn.net.vellazo.portal.account.presenter.UserInfoPresenter;
import cn.net.vellazo.portal.account.presenter.UserInfoView;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 登录
 */
@Route(path = "/app/account_login")
public class AccountLoginNewActivity extends GfanBaseActivity<UserInfoView, UserInfoPresenter>
        implements UserInfoView {

    TextView tvLoginTitle;
    TextView tvUserPhone;
    LoginClearEditText etLoginPhone;
    TextView tvLoginVerity;
    EditText etLoginVerity;
    TextView tvSentPhone;
    LinearLayout llLoginPhoneVerity;
    TextView tvUserAccount;
    LoginClearEditText etLoginAccount;
    EditText etLoginPassword;
    CheckBox mCbDisplay;
    LinearLayout llLoginAccountPsd;
    TextView tvLogin;
    TextView tvLoginForgetPassword;
    TextView tvLoginRule;

    /**
     * Becomes true on the first tick of any SMS countdown, and no code here sets it back to false.
     * It is passed to the captcha tracking calls, so the first successful send reports false and
     * later sends report true.
     */
    private boolean countingDown = false;
    /**
     * Lowered by onVerifyOk and raised again by SmsCountDownTimer.onFinish. While it is false, the
     * phone watcher will not re-enable the get-code button, so editing the number during a
     * countdown cannot trigger a second send.
     */
    private boolean canResend = true;
    /**
     * Selects which input pair a login uses. It starts false, so the screen begins in phone/SMS
     * mode until switchToAccountLogin sets it.
     */
    private boolean accountLoginMode;

    /**
     * Holds the number captured when the get-code button was clicked, so onVerifyFailed can report
     * the same number that was submitted.
     */
    private String phone;

    private IWXAPI wxApi;
    Tencent tencentAuth;
    private SsoHandler weiboSsoHandler;
    private Oauth2AccessToken weiboAuthInfo;
    private TencentLoginListener tencentListener;
    /**
     * Only one countdown may be live at a time. onVerifyOk cancels the previous timer before it
     * creates a new one, and onDestroy cancels it so its ticks stop touching views.
     */
    private AccountLoginNewActivity.SmsCountDownTimer countDownTimer;

    /**
     * 发送手机短信验证码
     *
     * @param phone 手机号
     */
    private void sendSmsCode(String phone) {

        // No progress dialog is shown for this request, yet both verify callbacks still call
        // dismissDialog.
        Map<String, String> params = new HashMap<>(16);
        params.put("mobile", phone);
        params.put("msgType", "1");
        mPresenter.verifyCode(params);
    }

    /**
     * 登录成功后，根据 accid 请求 NIM 登录信息
     */
    private void fetchUserInfo() {

        Map<String, String> params = new HashMap<>(16);
        // Reads the id from UserSession at call time. Every caller runs this after
        // LoginHelper.onLoginSuccess, so any id that call stores is the one that gets sent.
        params.put("accid", String.valueOf(UserSession.getUserId()));
        mPresenter.sendCode(params);
    }


    // 设置密码是否可见
    private void setupPasswordToggle() {
        // When the box is checked, the field switches to visible-password input; when unchecked,
        // it goes back to masked text.
        mCbDisplay.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.d("ls", "onCheckedChanged: " + b);
            etLoginPassword.setInputType(b ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            etLoginPassword.setSelection(etLoginPassword.getText().length());
        });
    }
    // 密码登录

    private void loginWithPassword(String loginAccount, String loginPassword) {

        // The dialog shown here is closed by whichever presenter callback reports the result.
        showDialog();
        Map<String, String> params = new HashMap<>(16);
        params.put("accountName", loginAccount);
        params.put("password", loginPassword);
        mPresenter.fetchUserInfo(params);
    }

    //协议
    private void setupRuleText() {
        String forgetPwd = "忘记密码？点击 <font color=\"#00b4b4\">%s";
        forgetPwd = String.format(forgetPwd, "找回");
        // Html.fromHtml turns the font tag into a coloured span, so only the inserted word takes
        // the colour.
        tvLoginForgetPassword.setText(Html.fromHtml(forgetPwd));

        String loginRule = "登录注册代表同意  ";
        tvLoginRule.setText(loginRule);
        // A transparent highlight stops the link text from flashing a background colour when it is
        // tapped.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Two clickable spans are appended after the plain prefix, each opening its agreement page
        // in the in-app web view through RouterUtils.
        SpannableString spanUser = new SpannableString("用户协议、");
        spanUser.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("用户协议",
                        "http://portal.example/agreement/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after the super call so that the link colour replaces the default one set
                // by the span.
                ds.setColor(AccountLoginNewActivity.this.mContext.getResources().getColor(R.color.link_blue));
            }
        }, 0, spanUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spanUser);
        SpannableString spanPrivacy = new SpannableString("隐私协议");
        spanPrivacy.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("隐私协议",
                        "http://portal.example/agreement/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AccountLoginNewActivity.this.mContext.getResources().getColor(R.color.link_blue));
            }
        }, 0, spanPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spanPrivacy);
        // Without LinkMovementMethod, the TextView does not pass taps to the onClick methods of
        // the spans.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 短信验证码登录

    private void loginWithSmsCode(String loginPhone, String loginVerity) {
        // The result comes back through a presenter callback, which dismisses this dialog.
        showDialog();

        Map<String, String> params = new HashMap<>(16);
        params.put("mobile", loginPhone);
        params.put("verifyCode", loginVerity);
        mPresenter.updateProfile(params);
    }

    /**
     * No dialog is opened here. It may be called right after TencentLoginListener has already
     * dismissed its own dialog, or directly from loginQq when the stored session is valid.
     */
    private void loginWithTencent(String openId, String accessToken) {
        Map<String, String> params = new HashMap<>(16);
        params.put("openId", openId);
        params.put("accessToken", accessToken);

        mPresenter.bindPhone(params);
    }

    private void setupInputs() {

        // Long-press and text selection are turned off on both identity fields. The same
        // EditTextUtils helper is then applied to all four inputs, each with its own number.
        etLoginPhone.setLongClickable(false);
        etLoginPhone.setTextIsSelectable(false);
        etLoginAccount.setLongClickable(false);
        etLoginAccount.setTextIsSelectable(false);

        EditTextUtils.setEditTextInhibitInputSpace(etLoginPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginAccount, 24);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginPassword, 25);
        // 腾讯登录监听
        tencentListener = new TencentLoginListener(AccountLoginNewActivity.this);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code button follows the phone field: it is disabled whenever the field
                // is empty, and enabled only when the field is non-empty and no countdown is
                // blocking resend.
                if (TextUtils.isEmpty(etLoginPhone.getText())) {
                    tvLoginVerity.setEnabled(false);
                    tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.verify_code_disabled));
                } else if (canResend) {
                    tvLoginVerity.setEnabled(true);
                    tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.verify_code_enabled));
                }
                // The login button needs both the phone and the code to be non-empty. For example,
                // "138…" with an empty code keeps it disabled.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Setting the account text fires the account watcher, which recomputes the
                    // login button from account and password only in account mode. In phone mode
                    // the button's state after a phone edit comes from onTextChanged above.
                    // The mirrored number is already present when the user switches to account
                    // mode.
                    etLoginAccount.setText(etLoginPhone.getText().toString());
                    etLoginAccount.setSelection(etLoginPhone.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etLoginVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule as the phone watcher, so the button reacts to whichever of the two
                // fields changes last.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In phone mode this watcher does nothing. This keeps the mirrored text that the
                // phone watcher writes from setting the login button by account-mode rules.
                if (!accountLoginMode) {
                    return;
                }
                if (!TextUtils.isEmpty(etLoginAccount.getText()) && !TextUtils.isEmpty(etLoginPassword.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher has no mode check. It applies the account-and-password rule to the
                // button whenever the password text changes.
                if (!TextUtils.isEmpty(etLoginAccount.getText()) && !TextUtils.isEmpty(etLoginPassword.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.white_fffffe));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //键盘确认键信息监听作为登录
        etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the GO action triggers a login. Returning false for other actions, or when
                // the button is disabled, lets the keyboard do its default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {// 判断是否是“GO”键
                    if (tvLogin.isEnabled()) {//判断登录可以登录进行登录
                        if (accountLoginMode) {//用户名登录
                            String loginAccount = etLoginAccount.getText().toString().trim();
                            String loginPassword = etLoginPassword.getText().toString().trim();
                            // The fields are trimmed before sending, so a password with leading or
                            // trailing spaces is sent without them.
                            loginWithPassword(loginAccount, loginPassword);
                        } else {
                            /*手机号登录*/
                            String loginPhone = etLoginPhone.getText().toString().trim();
                            String loginVerity = etLoginVerity.getText().toString().trim();
                            loginWithSmsCode(loginPhone, loginVerity);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        //键盘确认键信息监听作为登录
        etLoginVerity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Mirrors the password field's handler, so pressing GO from either field submits
                // using whichever mode is active.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (tvLogin.isEnabled()) {
                        if (accountLoginMode) {
                            //用户名登录
                            String loginAccount = etLoginAccount.getText().toString().trim();
                            String loginPassword = etLoginPassword.getText().toString().trim();
                            loginWithPassword(loginAccount, loginPassword);
                        } else {
                            /*手机号登录*/
                            String loginPhone = etLoginPhone.getText().toString().trim();
                            String loginVerity = etLoginVerity.getText().toString().trim();
                            loginWithSmsCode(loginPhone, loginVerity);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

    }

    //qq登录
    private void loginQq() {
        String APP_ID = "YOUR_QQ_APP_ID";// 官方获取的APPID
        // A new Tencent instance is created on every QQ tap and kept in tencentAuth, which
        // onActivityResult checks before it forwards results.
        tencentAuth = Tencent.createInstance(APP_ID, getApplicationContext());
        // The progress dialog and the login call happen only when c() returns false. Otherwise the
        // stored openid and token are sent to the server directly.
        if (!tencentAuth.isSessionValid()) {
            showDialog();
            tencentAuth.login(AccountLoginNewActivity.this, "get_user_info", tencentListener);
        } else {
            loginWithTencent(tencentAuth.getOpenId(), tencentAuth.getAccessToken());
        }
    }

    class TencentLoginListener implements IUiListener {
        /**
         * The weak reference lets each callback return early once the activity has been collected.
         */
        private final WeakReference<AccountLoginNewActivity> activityRef;

        public TencentLoginListener(AccountLoginNewActivity accountLoginNewActivity) {
            activityRef = new WeakReference<>(accountLoginNewActivity);
        }

        @Override
        public void onComplete(Object obj) {
            if (activityRef.get() == null) {
                return;
            }
            dismissDialog();

            try {
                // The SDK result is parsed from its string form. If openid or access_token is
                // missing, a JSONException is caught and printed; the dialog is already closed and
                // no toast is shown.
                JSONObject json = new JSONObject(obj.toString());
                String tOpenId = json.getString("openid");
                String accessToken = json.getString("access_token");
                loginWithTencent(tOpenId, accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            if (activityRef.get() == null) {
                return;
            }
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "登录失败");
        }

        @Override
        public void onError(UiError e) {
            if (activityRef.get() == null) {
                return;
            }
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "登录失败");
            LogUtil.e("ls:", e.toString());
        }
    }

    // 微博登录
    private void loginWeibo() {
        // The dialog is closed by one of the three WeiboLoginListener callbacks, or by
        // onActivityResult, whichever runs first.
        showDialog();
        weiboSsoHandler.authorize(new WeiboLoginListener());
    }

    private class WeiboLoginListener implements WbAuthListener {
        @Override
        public void cancel() {
            // Cancel and failure get the same toast, so the user cannot tell them apart.
            dismissDialog();
            ToastUtil.showToast(mContext, "登录失败！");
        }

        @Override
        public void onSuccess(Oauth2AccessToken values) {
            dismissDialog();
            // The dialog is dismissed before the UI-thread block runs. The token is saved with
            // AccessTokenKeeper before the server login, and only when isSessionValid() returns true.
            AccountLoginNewActivity.this.runOnUiThread(() -> {
                // Kept in a field, so the last successful Weibo token stays available after this
                // callback.
                weiboAuthInfo = values;
                if (weiboAuthInfo.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(AccountLoginNewActivity.this.getApplicationContext(), weiboAuthInfo);
                    Map<String, String> params = new HashMap<>(16);
                    params.put("accessToken", weiboAuthInfo.getToken());
                    params.put("uid", weiboAuthInfo.getUid());
                    mPresenter.setPassword(params);
                }
            });
        }

        @Override
        public void onFailure(WbConnectErrorMessage e) {
            dismissDialog();
            ToastUtil.showToast(mContext, "登录失败！");

        }
    }
    //切换用户名登录

    private void switchToAccountLogin() {
        accountLoginMode = true;
        // The login button is disabled on every switch and only comes back through a text watcher.
        // If the account and password are already filled in, the user must edit one of them before
        // the button enables.
        tvLogin.setEnabled(false);
        tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
        tvLoginTitle.setText(R.string.login_title_account);
        tvLoginForgetPassword.setVisibility(View.VISIBLE);
        llLoginPhoneVerity.setVisibility(View.GONE);
        llLoginAccountPsd.setVisibility(View.VISIBLE);
        // Focus moves to the account field so the keyboard targets the input the user now sees.
        etLoginAccount.setFocusable(true);
        etLoginAccount.setFocusableInTouchMode(true);
        etLoginAccount.requestFocus();
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserAccount.setVisibility(View.GONE);
        tvSentPhone.setVisibility(View.INVISIBLE);

    }

    //切换手机验证码登录
    private void switchToPhoneLogin() {
        // This undoes switchToAccountLogin, but the mode flag is cleared near the end. The button
        // reset still happens here, so it does not depend on that order.
        tvUserPhone.setVisibility(View.GONE);
        tvLogin.setEnabled(false);
        tvLogin.setTextColor(mContext.getResources().getColor(R.color.login_text_disabled));
        tvUserAccount.setVisibility(View.VISIBLE);
        tvLoginForgetPassword.setVisibility(View.INVISIBLE);
        llLoginPhoneVerity.setVisibility(View.VISIBLE);
        etLoginPhone.setFocusable(true);
        etLoginPhone.setFocusableInTouchMode(true);
        etLoginPhone.requestFocus();
        llLoginAccountPsd.setVisibility(View.GONE);
        tvSentPhone.setVisibility(View.INVISIBLE);
        // From this point the account watcher ignores edits again, so mirrored phone text no
        // longer affects the button.
        accountLoginMode = false;
        tvLoginTitle.setText(R.string.login_title);


    }

    // 微信登录
    private void loginWechat() {
        showDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The package name is sent as the request's state value.
        req.state = getPackageName();
        // When WeChat is absent, the dialog opened above is closed at once. Otherwise it stays
        // open until an EventBus event arrives from the WeChat callback activity.
        if (wxApi.isWXAppInstalled()) {
            wxApi.sendReq(req);
        } else {
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "请安装微信客户端");
        }
    }

    @Override
    public void onBindSocialOk(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(true, "QQ");
        Log.w("lscxd", "onSuccessQQLogin===" + response);
        LoginHelper.onLoginSuccess(this, response.getResult());
        fetchUserInfo();
    }

    @Override
    public void onUnbindSocialOk(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(true, "sina");
        LoginHelper.onLoginSuccess(this, response.getResult());
        fetchUserInfo();
    }

    @Override
    public void onPasswordSetOk(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(true, "sina");
        LoginHelper.onLoginSuccess(this, response.getResult());
        fetchUserInfo();
    }

    // 微信登录失败
    @Override
    public void onSocialStateFailed(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(false, "weChat");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    // 短信验证码登录失败
    @Override
    public void onProfileUpdateFailed(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(false, "phone");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onUserInfoOk(BaseResponse<UserBean> response) {
        dismissDialog();

        EventTracker.trackLogin(true, "account");
        LoginHelper.onLoginSuccess(this, response.getResult());

        fetchUserInfo();
    }

    @Override
    public void onUnbindFailed(BaseResponse<UserBean> response) {
        dismissDialog();

        EventTracker.trackLogin(false, "QQ");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onCodeSendFailed(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());

    }

    @Override
    public void onCodeSendOk(BaseResponse response) {
        dismissDialog();

        Log.w("lscxd", "onSuccessNIMLogin");

        // Stores the presenter result as a string through UserSession.saveUserToken.
        UserSession.saveUserToken(response.getResult().toString());
    }

    @Override
    public void onPasswordSetFailed(BaseResponse response) {
        dismissDialog();
        EventTracker.trackLogin(false, "sina");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onProfileUpdateOk(BaseResponse<UserBean> response) {
        dismissDialog();
        EventTracker.trackLogin(true, "phone");
        LoginHelper.onLoginSuccess(this, response.getResult());
        fetchUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login_layout;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The flag is read by the base activity.
        enableSliding = true;

        // Sets dark status-bar icons through ImmersionBar.
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.init();

        // The Weibo handler and the WeChat API are created before any click can reach loginWeibo
        // or loginWechat, which use them without null checks.
        weiboSsoHandler = new SsoHandler(this);
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Must be paired with the unregister in onDestroy. Until it runs, the WeChat result events
        // below are not delivered here.
        EventBus.getDefault().register(this);
        // 协议文字设置
        setupRuleText();
        // 设置输入框监听
        setupInputs();
        // 显示密码设置
        setupPasswordToggle();
    }

    @Override
    public void onVerifyFailed(BaseResponse response) {
        dismissDialog();

        ToastUtil.showToast(mContext, response.getErrorMsg());
        // Reports the number captured at click time in the field phone, together with the current
        // countingDown value.
        EventTracker.trackCaptchaSent(phone, false, "biz_type_login", countingDown);
    }

    @Override
    public void onVerifyOk(BaseResponse response) {
        dismissDialog();
        // Cancelling first stops a previous timer from writing its own seconds into the same
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60,000 ms and ticks every 1,000 ms. A tick with 42,300 ms left shows 42s,
        // because the seconds are divided and truncated.
        countDownTimer = new AccountLoginNewActivity.SmsCountDownTimer(60000, 1000);
        countDownTimer.start();
        // The button is disabled here, before the first tick arrives, so a quick second tap cannot
        // send another request.
        tvLoginVerity.setEnabled(false);
        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.verify_code_disabled));
        canResend = false;
        String sentPhone = etLoginPhone.getText().toString().trim();
        String msg = "验证码已发送到手机 <font color=\"#000000\">%s";
        // Util.getHideMobileNum formats the number before it is placed into the coloured span of
        // the sent-to message. The number is read from the field now, not from the phone value
        // captured at click.
        msg = String.format(msg, Util.getHideMobileNum(sentPhone));
        tvSentPhone.setText(Html.fromHtml(msg));
        tvSentPhone.setVisibility(View.VISIBLE);
        EventTracker.trackCaptchaSent(sentPhone, true, "biz_type_login", countingDown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed for any returning result, including cancelled ones, so dialogs from
        // loginQq and loginWeibo do not stay open.
        dismissDialog();
        // Only RESULT_OK with non-null data is forwarded to the Tencent SDK, and only
        // once both loginQq and setupInputs have set their fields. Every other request code goes
        // to the Weibo handler.
        if (requestCode == 11101) {
            if (resultCode == RESULT_OK && data != null) {
                if (null != tencentListener && null != tencentAuth) {
                    /*腾讯登录的回调地址*/
                    Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
                }
            }
        } else {
            if (weiboSsoHandler != null) {
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                //微博登录的回调地址
                try {
                    // Exceptions from the Weibo SDK are caught and printed, so a bad result cannot
                    // crash the activity.
                    weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later ticks; otherwise they would keep running after
        // destruction, guarded only by the isFinishing check.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);

    }

    class SmsCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick checks that the view exists and the activity is not finishing before it
            // writes the remaining whole seconds into the button.
            if (tvLoginVerity != null && !isFinishing()) {
                tvLoginVerity.setEnabled(false);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.verify_code_disabled));
                tvLoginVerity.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                countingDown = true;
            }
        }

        @Override
        public void onFinish() {


            // At the end of the countdown, resend is allowed again and the button is re-enabled
            // regardless of whether the phone field still has text.
            if (tvLoginVerity != null && !isFinishing()) {
                canResend = true;
                tvLoginVerity.setText("重新获取");
                tvLoginVerity.setEnabled(true);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.verify_code_enabled));
            }
        }
    }

    @Subscribe
    public void onEventMainThread(AccountLoginWechatMessageEvent messageEvent) {
        // Only acts when getActivityFromTop(1) returns an instance of this class. Otherwise the
        // event is ignored and any open dialog stays open.
        if (ActivityManager2.getInstance().getActivityFromTop(1) instanceof AccountLoginNewActivity) {
            dismissDialog();

            SendAuth.Resp wxResult = messageEvent.getResp();

            // The authorization code from the WeChat response is the only value sent to the
            // presenter.
            String code = wxResult.code;
            Map<String, String> params = new HashMap<>(16);
            params.put("code", code);
            mPresenter.bindSocial(params);
        }

    }

    @Subscribe
    public void onEventMainThread(WechatTypeEB wechatType) {
        // The dialog is closed for every result type, but a toast appears only for FAIL.
        dismissDialog();

        if (wechatType.getType().equals(WXEntryActivity.WechatResultType.FAIL)) {
            ToastUtil.showToast(this, "登录失败");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_verity://获取验证码

                // The trimmed number is stored in the field phone before validation, so
                // onVerifyFailed later reports exactly what was checked.
                phone = etLoginPhone.getText().toString().trim();
                if (Util.isChinaPhoneLegal(phone)) {
                    sendSmsCode(phone);
                } else {
                    ToastUtil.showToast(this, "手机号不合法!");

                }

                break;
            case R.id.tv_user_phone://手机号登陆

                switchToPhoneLogin();
                break;
            case R.id.tv_login://登录

                if (accountLoginMode) {
                    // The login button is only clickable when enabled, so these fields have
                    // already passed the non-empty checks in the text watchers.
                    loginWithPassword(etLoginAccount.getText().toString().trim(), etLoginPassword.getText().toString().trim());
                } else {
                    loginWithSmsCode(etLoginPhone.getText().toString().trim(), etLoginVerity.getText().toString().trim());
                }
                break;
            case R.id.tv_user_account://用户名

                switchToAccountLogin();
                break;
            case R.id.tv_login_forget_password://找回密码

                String loginAccount = etLoginAccount.getText().toString().trim();
                // A valid phone number in the account field is passed to the password-retrieval
                // screen. Any other text, for example a user name, passes null.
                if (Util.isChinaPhoneLegal(loginAccount)) {
                    RouterUtils.getInstance().launchRetrievePwd(loginAccount);
                } else {
                    RouterUtils.getInstance().launchRetrievePwd(null);

                }

                break;
            case R.id.tv_wx://微信登录

                loginWechat();

                break;
            case R.id.btn_qq_oauth_login://qq登录

                loginQq();
                break;
            case R.id.tv_suggest://微博登录

                loginWeibo();
                break;
            case R.id.tv_login_new_account://退出当前登录
                // Closes this screen.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onUserInfoFailed(BaseResponse<UserBean> response) {
        dismissDialog();

        EventTracker.trackLogin(false, "account");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }
}
