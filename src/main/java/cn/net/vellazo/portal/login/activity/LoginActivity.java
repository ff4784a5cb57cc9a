/*
 * Signs a user in by account and password, by phone number plus SMS code, or through WeChat, QQ or
 * Weibo authorization. Every path builds a string map and hands it to LoginPresenter. The
 * presenter answers through the IView success and fail callbacks, which close the progress dialog
 * and, on success, run saveUserInfo. Third-party results come back through onActivityResult (QQ,
 * Weibo) or EventBus events (WeChat), so the EventBus registration in initViews and the
 * unregistration in onDestroy must stay paired. isAccount picks which form the login button
 * submits, and isFinnishTime with the countdown timer gates the code button.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.login.mvp.LoginContacts;
import cn.net.vellazo.portal.login.mvp.LoginPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.umeng.UMengUtil;
import cn.net.vellazo.portal.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through the router path; the caller may pass an int extra "circle_id", which initViews
 * reads into mCircleid.
 */
@Route(path = "/app/login")
public class LoginActivity extends GfanBaseActivity<LoginContacts.IView, LoginPresenter> implements LoginContacts.IView {
    @BindView(R.id.tv_login_title)
    TextView mTvLoginTitle;//登录类型标题
    @BindView(R.id.tv_login_title_01)
    TextView mTvLoginTitle01;//手机号验证登录标题。
    @BindView(R.id.ll_login_account_psd)
    LinearLayout mLlLoginAccountPsd;//账号登录布局
    @BindView(R.id.ll_login_phone_verity)
    LinearLayout mLlLoginPhoneVerity;//手机号验证登录布局

    @BindView(R.id.login_et_account)
    EditText mEtAccount;
    @BindView(R.id.login_et_password)
    EditText mEtPassword;
    @BindView(R.id.login_et_phone)
    EditText mEtPhone;
    @BindView(R.id.login_et_verity)
    EditText mEtVerity;

    @BindView(R.id.login_cb_display_password)
    CheckBox mCbDisplay;
    /**
     * Sends the SMS-code request and also shows the remaining seconds while the countdown runs.
     */
    @BindView(R.id.login_tv_verity)
    TextView mTvVerity;
    @BindView(R.id.login_tv_login)
    TextView mTvLogin;      //登录
    @BindView(R.id.login_tv_rule)
    TextView mTvLoginRule;   //登录注册代表同意


    /**
     * Read only by the blank check in initViews; this class never assigns it, so that check passes
     * and the enter-login event is recorded on every initViews call.
     */
    private String clickSource;
    /**
     * The phone number captured when a code is requested; phone login submits this value, not the
     * field's current text, so it is null if no code was requested in this activity instance.
     */
    private String mobile;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Starts false, so the login button submits the phone form until goLoginAccount switches
     * modes.
     */
    private boolean isAccount;  //是否为账号登录
    /**
     * True while no countdown is running; the phone watcher re-enables the code button only when
     * this is true, and only the timer's onFinish sets it back.
     */
    private boolean isFinnishTime = true;
    /**
     * -1 means no circle was passed; any other value makes saveUserInfo open that circle after
     * login.
     */
    private int mCircleid = -1;


    @OnClick(R.id.iv_close)
    void goBack() {
        finish();
    }

    /**
     * Switches to account mode: the title text changes and the phone form is hidden; the shared
     * login button keeps whatever enabled state it had.
     */
    @OnClick(R.id.tv_login_title)
    void goLoginAccount() {
        isAccount = true;
        mTvLoginTitle.setText(R.string.login_title_account);
        mTvLoginTitle01.setVisibility(View.GONE);
        mLlLoginPhoneVerity.setVisibility(View.GONE);
        mLlLoginAccountPsd.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转到找回密码
     */
    @OnClick(R.id.login_tv_retrieve)
    void goRetrievePwd() {
        RouterUtils.getInstance().launchRetrievePassword();
    }


    /**
     * Switches back to phone mode, the reverse of goLoginAccount.
     */
    @OnClick(R.id.tv_login_title_01)
    void goLoginPhone() {
        isAccount = false;
        mTvLoginTitle.setText(R.string.login_phone_login);
        mTvLoginTitle01.setVisibility(View.VISIBLE);
        mLlLoginPhoneVerity.setVisibility(View.VISIBLE);
        mLlLoginAccountPsd.setVisibility(View.GONE);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.login_tv_verity)
    void getVerityCode() {
        // Phone number is taken here and stored in the field so a later login uses the exact
        // number the code was sent to.
        mobile = mEtPhone.getText().toString().trim();
        if (!Util.isChinaPhoneLegal(mobile)) {
            ToastUtil.showToast(this, "手机号不合法!");
            return;
        } else {
            // 60000 ms total with 1000 ms ticks; onTick shows whole seconds left by integer
            // division, so 45300 ms left shows "45s".
            myCountDownTimer = new MyCountDownTimer(60000, 1000);
            myCountDownTimer.start();
            mTvVerity.setEnabled(false);
            // Cleared before the request so that typing in the phone field during the countdown
            // cannot re-enable the button.
            isFinnishTime = false;
            getVerifyCode(mobile);
        }

    }

    /**
     * Builds the request map with keys mobile and msgType; the result arrives in
     * onSuccessGetVerity or onFailGetVerity.
     */
    private void getVerifyCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("msgType", "1");
        mPresenter.getVerity(map);
    }

    /**
     * One handler for the login button and the three third-party buttons; the login button's
     * action depends on isAccount.
     */
    @OnClick({R.id.login_tv_login, R.id.login_tv_weichat, R.id.login_tv_QQ, R.id.login_tv_sina})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_login:     //登录
                if (isAccount) {
                    //账号密码登录
                    loginAccount(mEtAccount.getText().toString().trim(), mEtPassword.getText().toString().trim());
                } else {
                    //手机号登录
                    String verity = mEtVerity.getText().toString().trim();
                    loginPhone(mobile, verity);
                }
                break;
            case R.id.login_tv_weichat:     //微信
                weChatLogin();
                break;
            case R.id.login_tv_QQ:          //QQ
                QQLogin();
                break;
            case R.id.login_tv_sina:        //微博
                SinaLogin();
                break;
        }
    }

    /**
     * Shows the progress dialog, which onSuccessPhoneLogin or onFailPhoneLogin closes.
     */
    private void loginPhone(String phone, String verityCode) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verifyCode", verityCode);
        mPresenter.loginPhone(map);

    }

    /**
     * Sends accountName and password; the dialog is closed by onSuccessAccountLogin or
     * onFailAccountLogin.
     */
    private void loginAccount(String account, String psd) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accountName", account);
        map.put("password", psd);
        mPresenter.loginAccount(map);
    }

    /**
     * Needs mSsoHandler from initViews; the result returns via onActivityResult, then
     * authorizeCallBack, then SelfWbAuthListener.
     */
    private void SinaLogin() {
        showDialog();
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    /**
     * 微信登录
     */
    private IWXAPI iwxapi;

    /**
     * The dialog is shown before the install check, so that branch must dismiss it itself;
     * otherwise the result arrives later as a SendAuth.Resp event.
     */
    private void weChatLogin() {
        showDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The package name is sent as the request's state value.
        req.state = getPackageName();
        if (!iwxapi.isWXAppInstalled()) {
            dismissDialog();
            ToastUtil.showToast(this, "请安装微信客户端");
            return;
        }
        iwxapi.sendReq(req);
    }

    /**
     * Recreated on every QQLogin; onActivityResult forwards QQ results only when it is non-null.
     */
    Tencent mTencent;

    private void QQLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // With a session that is already valid, the stored openid and token are sent to the server
        // directly.
        if (!mTencent.isSessionValid()) {
            showDialog();
            mTencent.login(this, "get_user_info", loginListener);
        } else {
            loginQQ(mTencent.getOpenId(), mTencent.getAccessToken());
        }
    }

    /**
     * Receives the QQ result after onActivityResult hands it over through
     * Tencent.onActivityResultData.
     */
    IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {          //登录成功返回的信息(Json格式)！
            dismissDialog();
            try {
                // The response is parsed as JSON for openid and access_token; if either is
                // missing, the exception is only printed and no server login follows.
                JSONObject jb = new JSONObject(response.toString());
                String openId = jb.getString("openid");
                String token = jb.getString("access_token");
                loginQQ(openId, token);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError uiError) {
            dismissDialog();
            ToastUtil.showToast(LoginActivity.this, "登录失败");
            LogUtil.e("ls:", uiError.toString());//登录失败。
        }

        @Override
        public void onCancel() {                                                  //用户点击取消自动执行。
            dismissDialog();
            ToastUtil.showToast(LoginActivity.this, "登录失败");
        }
    };

    //授权Token验证
    private void loginQQ(String openid, String accessToken) {
        Map<String, String> map = new HashMap<>();
        map.put("openId", openid);
        map.put("accessToken", accessToken);
        mPresenter.loginQQ(map);
    }

    /**
     * Set by SelfWbAuthListener.onSuccess and saved with AccessTokenKeeper when its session is
     * valid.
     */
    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Creates the Weibo handler and the WeChat API before any click can use them, registers for
     * EventBus events, and builds the agreement line from two clickable spans.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to -1 when the caller passed no circle_id extra.
        mCircleid = getIntent().getIntExtra("circle_id", -1);
        mSsoHandler = new SsoHandler(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        mTvLoginRule.setText("登录注册代表同意");
        // The span covers the whole string, from 0 to its length, and is exclusive at both ends so
        // the text appended after it is not clickable.
        SpannableString spanVip = new SpannableString("《示例用户协议》");
        spanVip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("《示例用户协议》"
                        , "http://portal.example/agreement/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set after super so this color replaces the default link color.
                ds.setColor(getResources().getColor(R.color.gfan_color_00B4B4));
            }
        }, 0, spanVip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLoginRule.append(spanVip);
        mTvLoginRule.append(new SpannableString("和"));

        SpannableString spanPaySetting = new SpannableString("《隐私协议》");
        spanPaySetting.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().launchWebView("《隐私协议》"
                        , "http://portal.example/agreement/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gfan_color_00B4B4));
            }
        }, 0, spanPaySetting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLoginRule.append(spanPaySetting);


        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        mTvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
        initView();

        if (Strings.isBlank(clickSource)) {
            Map<String, String> map = new HashMap<>();
            map.put("clickSource", "其他登陆");
            setOnClickState("click_enter_login", map);
        }

    }

    /**
     * 微信回调处理
     */
    @Subscribe
    public void onEventMainThread(SendAuth.Resp event) {
        dismissDialog();
        //获取登录信息
        String code = event.code;
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        mPresenter.loginWechat(map);
    }

    /**
     * 微信回调处理
     */
    @Subscribe
    public void onEventMainThread(WechatTypeEB event) {
        // Every event closes the dialog, but only the FAIL type shows a message.
        dismissDialog();
        if (event.getType().equals(WXEntryActivity.WechatResultType.FAIL)) {
            ToastUtil.showToast(this, "登录失败");
        }
    }

    /**
     * Caps the phone, code, account and password fields at 11, 6, 25 and 15 and attaches watchers.
     * It runs from initViews and again from onRestart, and each call adds another watcher to each
     * field.
     */
    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtAccount, 25);
        EditTextUtils.setEditTextInhibitInputSpace(mEtPassword, 15);
        //手机号
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button turns on only when the phone field has text and no countdown is
                // running.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    mTvVerity.setEnabled(false);
                } else {
                    if (isFinnishTime) {
                        mTvVerity.setEnabled(true);
                    }
                }

                // Login needs both phone and code; the background drawable is swapped together
                // with the enabled state.
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())) {
                    mTvLogin.setEnabled(true);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvLogin.setEnabled(false);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //验证码
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Repeats the phone-form check so editing either field updates the button.
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())) {
                    mTvLogin.setEnabled(true);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvLogin.setEnabled(false);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //账号
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Account form rule: both account and password must be non-empty. The login button
                // is shared by both forms, so its state comes from whichever form's field was last
                // edited.
                if (!TextUtils.isEmpty(mEtAccount.getText()) && !TextUtils.isEmpty(mEtPassword.getText())) {
                    mTvLogin.setEnabled(true);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvLogin.setEnabled(false);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtAccount.getText()) && !TextUtils.isEmpty(mEtPassword.getText())) {
                    mTvLogin.setEnabled(true);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvLogin.setEnabled(false);
                    mTvLogin.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        initListener();
    }

    private void initListener() {
        // Switches the password between visible and hidden text; setSelection moves the cursor
        // back to the end after the input type changes.
        mCbDisplay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtPassword.setSelection(mEtPassword.getText().length());
            } else {
                mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        });
    }


    /**
     * Inner class so it can reach the activity's views and isFinnishTime; each tick disables the
     * code button and shows the seconds left.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips view updates once the activity is finishing or the view is gone.
            if (mTvVerity != null && !isFinishing()) {
                mTvVerity.setEnabled(false);
                mTvVerity.setText(millisUntilFinished / 1000 + "s");
            }
        }


        @Override
        public void onFinish() {
            if (mTvVerity != null && !isFinishing()) {
                // The only place the countdown flag is reset, so the code button stays off for the
                // full 60 s.
                isFinnishTime = true;
                mTvVerity.setText("重新获取");
                mTvVerity.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after destruction.
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void onSuccessGetVerity(BaseResponse response) {
        dismissDialog();
    }

    @Override
    public void onFailGetVerity(BaseResponse response) {
        dismissDialog();
        // The countdown started in getVerityCode keeps running even though the request failed.
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessPhoneLogin(BaseResponse<UserBean> bean) {
        // Every successful login callback closes the dialog and goes through saveUserInfo.
        dismissDialog();
        saveUserInfo(bean.getResult());
    }

    @Override
    public void onFailPhoneLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }

    @Override
    public void onSuccessAccountLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        saveUserInfo(bean.getResult());
    }

    @Override
    public void onFailAccountLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }

    @Override
    public void onSuccessQQLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        Log.w("lscxd", "onSuccessQQLogin===" + bean);
        saveUserInfo(bean.getResult());
    }

    @Override
    public void onFailQQLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }

    @Override
    public void onSuccessWechatLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        saveUserInfo(bean.getResult());

    }

    @Override
    public void onFailWechatLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }


    @Override
    public void onSuccessSinaLogin(BaseResponse<UserBean> bean) {
        dismissDialog();
        saveUserInfo(bean.getResult());
    }

    @Override
    public void onFailSinaLogin(BaseResponse bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }

    @Override
    public void onSuccessNIMLogin(BaseResponse bean) {
        dismissDialog();
        Log.w("lscxd", "onSuccessNIMLogin");
        // Stores the result's toString() as the NIM token.
        UserInfoControl.saveNimToken(bean.getResult().toString());
    }

    /**
     * Uses the user id stored by saveUserInfo, so it must run after UserInfoControl.saveUserInfo.
     */
    private void getNIMLogin() {
        Map map = new HashMap();
        map.put("accid", "" + UserInfoControl.getUserId());
        mPresenter.loginNIM(map);
    }

    @Override
    public void onFailNIMLogin(BaseResponse bean) {
        dismissDialog();
        ToastUtil.showToast(mContext, bean.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserBean> data) {
        dismissDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed for every result, whichever provider it came from.
        dismissDialog();
        // 11101: QQ login request code
        if (requestCode == 11101) {
            // Cancelled or failed results and a null intent end here
            // with only the dialog dismissed.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                if (loginListener != null) {
                    if (mTencent != null) {
                        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                    }
                }
            }
        } else {
            // Every other request code is passed to the Weibo SSO handler.
            if (mSsoHandler != null) {
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Handles the Weibo authorization result started in SinaLogin.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            dismissDialog();
            // The token is stored and sent on the UI thread; if its session is not valid, nothing
            // is sent and no message is shown.
            runOnUiThread(() -> {
                mAccessToken = token;
                if (mAccessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                    Map<String, String> map = new HashMap<>();
                    map.put("accessToken", mAccessToken.getToken());
                    map.put("uid", mAccessToken.getUid());
                    mPresenter.loginSina(map);
                }
            });
        }

        @Override
        public void cancel() {
            dismissDialog();
            ToastUtil.showToast(LoginActivity.this.mContext, "登录失败！");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            dismissDialog();
            ToastUtil.showToast(LoginActivity.this.mContext, "登录失败！");
        }
    }

    /**
     * Saves the user and phone, requests the NIM token, then resets the cached first-launch flags
     * and circle-join values. For a stored list "12,34", it clears SP_CIRCLE_JOIN_VALUE+"12" and
     * SP_CIRCLE_JOIN_VALUE+"34", then the list itself.
     */
    private void saveUserInfo(UserBean userBean) {
        UserInfoControl.saveUserInfo(userBean);
        UserInfoControl.savePhone(userBean.getPhone());
        getNIMLogin();
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_MYCIES, "");
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_CIES, "");
        String circleListStr = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY);
        if (!TextUtils.isEmpty(circleListStr)) {
            String[] arrays = circleListStr.split(",");
            for (String s : arrays) {
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE + s, "");
            }
        }
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY, "");
        ToastUtil.showToast(this, "登录成功！");
        // finish() only schedules closing, so the alias, tags, events and circle navigation below
        // still run.
        finish();
        UMengUtil.getInstance().addAlias(this);
        // The tag is the device brand and model joined by a space.
        String alias = SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        UMengUtil.getInstance().addTags(this, alias);
        EventBus.getDefault().post(new OnIsLoginMessageEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        // When a circle id came in, other screens are told to close the circle and that circle's
        // main page is opened.
        if (mCircleid != -1) {
            EventBus.getDefault().post(new OnCloseCircleEvent());
            RouterUtils.getInstance().circleMain(mCircleid);

        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs initView again on each restart, reapplying length limits and adding more watchers.
        initView();
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
    }
}
