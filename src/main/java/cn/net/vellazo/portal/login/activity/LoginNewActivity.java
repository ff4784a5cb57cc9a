/*
 * Runs the login screen, which offers QQ, Weibo or WeChat sign-in, account login, skip and close.
 * Each social flow shows a progress dialog, gets a token or code from the platform SDK, and passes
 * it as a string map to a different presenter method. The presenter reports back through the
 * UserUpdateView callbacks below; on success they dismiss the dialog, record a login event, hand
 * the user to LoginHelper and then submit the account id. QQ and Weibo results return through
 * onActivityResult. WeChat results arrive as EventBus events, so initSdks registers with EventBus
 * and onDestroy unregisters.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.login.LoginHelper;
import cn.net.vellazo.portal.account.presenter.UserPresenter;
import cn.net.vellazo.portal.account.presenter.UserUpdateView;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.eventbus.LoginWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.login.view.LoopImageAdapter;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.login.view.ScollLinearLayoutManager;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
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

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册
 */
@Route(path = "/app/login")
public class LoginNewActivity extends GfanBaseActivity<UserUpdateView, UserPresenter>
        implements UserUpdateView {

    /**
     * These three views are package-private because LoginNewActivity_ViewBinding, in the same
     * package, assigns them directly and sets them back to null in unbind.
     */
    ImageView ivScrollBg;
    TextView tvLoginRule;
    RecyclerView mRecyclerView;

    /**
     * Created in initSdks and used by startWeiboLogin without a null check, so initSdks must run
     * before any Weibo tap; onActivityResult also forwards every non-QQ result to it.
     */
    private SsoHandler ssoHandler;
    /**
     * Holds the last token delivered to WeiboLoginListener.onSuccess; it is written only inside
     * runOnUiThread.
     */
    private Oauth2AccessToken weiboAccessToken;
    /**
     * Replaced on each QQ tap and null until the first one, which is why onActivityResult checks
     * it before forwarding a QQ result.
     */
    com.tencent.tauth.Tencent tencent;

    /**
     * A single listener built in initSdks and shared by tencent.login and
     * Tencent.onActivityResultData; it reaches the activity only through a weak reference.
     */
    private QqLoginListener qqLoginListener;
    /**
     * Built and registered in initSdks; startWeChatLogin uses this same instance to check the
     * installation and send the auth request.
     */
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected UserPresenter initPresenter() {
        return new UserPresenter(LoginNewActivity.this);
    }

    /**
     * 提交当前账号ID
     */
    private void fetchAccountInfo() {
        // Whatever type getUserId returns, concatenating "" makes it a String, and a null
        // reference becomes "null". Each success callback calls this after
        // LoginHelper.onLoginSuccess, so the id is read from the session after that call.
        Map<String, String> accIdMap = new HashMap<>(16);
        accIdMap.put("accid", UserSession.getUserId() + "");
        mPresenter.submitForm(accIdMap);
    }

    /**
     * 初始化登录协议
     */
    private void initLoginRule() {
        // Builds one TextView as prefix, two spaces, a clickable "用户协议、" and a clickable "隐私协议".
        // Each span covers its whole SpannableString (0 to length), and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps appended text from joining the previous link.
        String ruleString = "登录注册代表同意";
        tvLoginRule.setText(ruleString + "  ");
        // A transparent highlight hides the background colour that LinkMovementMethod paints on a
        // span while it is pressed.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));

        SpannableString ss1 = new SpannableString("用户协议、");
        // updateDrawState calls super first so the base span applies its own styling, then
        // overwrites the text colour with notice_text_color; the second span does the same.
        ss1.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in the in-app web view, with the link text as the page
                // title.
                String urlUserProtocol = "http://portal.example/agreement/user_registration_protocol.html";
                RouterUtils.getInstance().launchWebView("用户协议", urlUserProtocol);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.notice_text_color));
            }
        }, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(ss1);

        SpannableString ss2 = new SpannableString("隐私协议");
        ss2.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                String urlPrivacy = "http://portal.example/agreement/privacy_policy.html";
                RouterUtils.getInstance().launchWebView("隐私协议", urlPrivacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.notice_text_color));
            }
        }, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(ss2);

        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
        // neither onClick would run.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * qq登录
     *
     * @param openID openID
     * @param token  token
     */
    private void requestQqLogin(String openID, String token) {
        // Reached from two paths: a fresh SDK login (QqLoginListener.onComplete) and a still-valid
        // cached session in startQqLogin. Both send the openid and token under the keys "openId"
        // and "accessToken".
        Map<String, String> tokenMap = new HashMap<>(16);
        tokenMap.put("openId", openID);
        tokenMap.put("accessToken", token);
        mPresenter.loadUserInfo(tokenMap);
    }

    @Override
    protected void initViews() {
        super.initViews();

        initLoginRule();
        // initSdks registers this activity with EventBus, and onDestroy unregisters it on the
        // assumption that this call has run.
        initSdks();
        //没有点击其他埋点，那就是其他登陆
        String clickSource = getIntent().getStringExtra("clickSource");
        // A caller that supplies a non-blank clickSource extra produces no click_enter_login event
        // here; only a blank or absent source is recorded.
        if (StringUtils.isBlank(clickSource)) {
            Map<String, String> datas = new HashMap<>(16);
            datas.put("clickSource", "其他登陆");
            setOnClickState("click_enter_login", datas);
        }
        //用户群埋点
        AppRecordUtils.getInstance().startRecord();
    }

    /**
     * 初始化第三方SDKs
     */
    private void initSdks() {
        ssoHandler = new SsoHandler(LoginNewActivity.this);
        // The same app id is used both to create and to register the API instance that
        // startWeChatLogin later sends requests through.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        LoopImageAdapter loopImageAdapter = new LoopImageAdapter(this.getApplicationContext());
        mRecyclerView.setAdapter(loopImageAdapter);
        mRecyclerView.setLayoutManager(new ScollLinearLayoutManager(this));
        // Both onEventMainThread subscribers start receiving WeChat events from this point.
        EventBus.getDefault().register(this);

        // Starts a smooth scroll toward item 1073741823 (Integer.MAX_VALUE / 2), carried out by
        // the ScollLinearLayoutManager set just above.
        mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE / 2);

        qqLoginListener = new QqLoginListener(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the dialog on every result, before the token is processed; the presenter call
        // that follows runs without a dialog showing.
        dismissDialog();
        // Results with request code 11101 go to the QQ SDK. Every other request code, including
        // results from any other screen this activity starts, goes to the Weibo handler.
        if (requestCode == 11101) {
            // Cancelled QQ results are dropped here without calling
            // the listener.
            if (resultCode == RESULT_OK) {
                // tencent is null until the QQ button has been tapped once, and data can be null
                // when the other screen returns nothing.
                if (data != null && qqLoginListener != null && tencent != null) {
                    com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
                }
            }
        } else {
            // 应用程序从微博登陆成功授权界面返回
            if (ssoHandler != null) {
                // Logs every forwarded result under the tag "lscxd" before the Weibo SDK sees it.
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                //设置回调
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the binding's debounced listeners for six ids. Skip shows a toast and opens the
     * interest-tag screen without finishing this activity; close only finishes it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_skip:
                Toast.makeText(this, "已跳过登录", Toast.LENGTH_SHORT).show();
                RouterUtils.getInstance().gotoBeInterestedTag();
                break;
            case R.id.iv_qq_login:
                startQqLogin();
                break;
            case R.id.iv_weibo_login:
                startWeiboLogin();
                break;
            case R.id.iv_wechat_login:
                startWeChatLogin();
                break;
            case R.id.iv_account_login:
                RouterUtils.getInstance().launchAccountLogin();
                break;
            default:
        }
    }

    /**
     * 微博登录
     */
    private void startWeiboLogin() {
        // The dialog opened here is closed by any WeiboLoginListener callback, or earlier by
        // onActivityResult or onResume.
        showDialog();
        ssoHandler.authorize(new WeiboLoginListener());
    }

    /**
     * 启动微信登录
     */
    private void startWeChatLogin() {
        showDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        // The check runs after showDialog, so the dialog has to be dismissed before returning or
        // it would stay on screen.
        if (!wxApi.isWXAppInstalled()) {
            dismissDialog();
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // No reply comes back here; the outcome arrives later as a LoginWechatMessageEvent or
        // WechatTypeEB handled by the subscribers below.
        wxApi.sendReq(req);

    }

    /**
     * QQ登录
     */
    private void startQqLogin() {
        // A new tencent instance is created on every tap; the SDK login only runs when there is no
        // valid session, otherwise the cached session is sent to the server directly.
        tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!tencent.isSessionValid()) {
            showDialog();
            tencent.login(LoginNewActivity.this, "get_user_info", qqLoginListener);
        } else {
            // In the cached-session branch the dialog stays open until a presenter callback
            // dismisses it.
            showDialog();
            requestQqLogin(tencent.getOpenId(), tencent.getAccessToken());
        }
    }

    @Subscribe
    public void onEventMainThread(LoginWechatMessageEvent event) {
        // Returns early, leaving the dialog and the code untouched, unless
        // ActivityManager2.getActivityFromTop(1) is a LoginNewActivity.
        if (!(ActivityManager2.getInstance().getActivityFromTop(1) instanceof LoginNewActivity)) {
            return;
        }
        dismissDialog();
        // The auth code from the WeChat response is the only value sent, under the key "code", to
        // saveProfile.
        String code = event.getResp().code;
        Map<String, String> wxAccessTokenMap = new HashMap<>(16);
        wxAccessTokenMap.put("code", code);
        mPresenter.saveProfile(wxAccessTokenMap);
    }

    @Subscribe
    public void onEventMainThread(WechatTypeEB eb) {
        // Any WechatTypeEB closes the dialog, but only the FAIL type shows a toast.
        dismissDialog();
        if (eb.getType().equals(WXEntryActivity.WechatResultType.FAIL)) {
            Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any dialog left open by a login flow is closed whenever the screen returns to the
        // foreground, for example after switching back from the WeChat app.
        dismissDialog();
    }

    /**
     * The three success callbacks follow one sequence: dismiss, track success with a platform
     * label ("sina", "weChat" or "QQ"), save data.getResult() through LoginHelper, then
     * fetchAccountInfo.
     */
    @Override
    public void onUnbindSocialOk(BaseResponse<UserBean> data) {
        dismissDialog();
        EventTracker.trackLogin(true, "sina");
        LoginHelper.onLoginSuccess(this, data.getResult());
        fetchAccountInfo();
    }

    @Override
    public void onPasswordSetOk(BaseResponse<UserBean> data) {
        dismissDialog();
        EventTracker.trackLogin(true, "weChat");
        LoginHelper.onLoginSuccess(this, data.getResult());
        fetchAccountInfo();

    }

    @Override
    public void onBindSocialOk(BaseResponse<UserBean> data) {
        dismissDialog();
        EventTracker.trackLogin(true, "QQ");
        Log.w("lscxd", "onSuccessQQLogin===" + data);
        LoginHelper.onLoginSuccess(this, data.getResult());
        fetchAccountInfo();
    }

    @Override
    public void onSocialStateFailed(BaseResponse<UserBean> data) {
        // The failure callbacks track a failed login with a platform label and show the server's
        // error message. onCodeSendFailed shows the message but tracks nothing.
        dismissDialog();
        EventTracker.trackLogin(false, "weChat");
        Toast.makeText(this, data.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSendOk(BaseResponse data) {
        dismissDialog();
        Log.w("lscxd", "onSuccessNIMLogin===" + data.getResult());
        // The raw BaseResponse gives getResult() as Object, so its toString() is stored as the
        // user token.
        UserSession.saveUserToken(data.getResult().toString());
    }

    @Override
    public void onCodeSendFailed(BaseResponse data) {
        dismissDialog();
        Toast.makeText(this, data.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnbindFailed(BaseResponse<UserBean> data) {
        dismissDialog();
        EventTracker.trackLogin(false, "QQ");
        Toast.makeText(this, data.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPasswordSetFailed(BaseResponse data) {
        dismissDialog();
        EventTracker.trackLogin(false, "sina");
        Toast.makeText(this, data.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so it holds no implicit reference to the activity. Each callback returns early once
     * the activity has been collected.
     */
    static class QqLoginListener implements com.tencent.tauth.IUiListener {
        /**
         * 防止内存泄漏
         */
        private final WeakReference<LoginNewActivity> activityRef;

        public QqLoginListener(LoginNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Object o) {
            if (activityRef.get() == null) {
                return;
            }
            LoginNewActivity activity = activityRef.get();
            activity.dismissDialog();
            try {
                // The SDK result is parsed from its string form and must contain "openid" and
                // "access_token". If either is missing, the JSONException is only printed, so the
                // flow ends with the dialog closed and no message.
                JSONObject data = new JSONObject(o.toString());
                String openID = data.getString("openid");
                String token = data.getString("access_token");
                activity.requestQqLogin(openID, token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError e) {
            if (activityRef.get() == null) {
                return;
            }
            BaseActivity activity =activityRef.get();
            activity.dismissDialog();
            // onError and onCancel show the same "登录失败" toast, so a cancelled QQ login looks like
            // a failure to the user.
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();

            LogUtil.e("ls:",e.toString());
        }

        @Override
        public void onCancel() {
            if (activityRef.get() == null) {
                return;
            }
            BaseActivity activity =activityRef.get();
            activity.dismissDialog();
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner class, so it can reach mPresenter, weiboAccessToken and dismissDialog directly; it
     * keeps a strong reference to the activity.
     */
    private class WeiboLoginListener implements WbAuthListener {
        @Override
        public void cancel() {
            dismissDialog();
            Toast.makeText(LoginNewActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(Oauth2AccessToken values) {
            dismissDialog();
            // The field write and presenter call are posted to the main thread, whatever thread
            // the SDK uses to call onSuccess.
            runOnUiThread(() -> {
                weiboAccessToken = values;
                // Only when isSessionValid() is true is the token saved and sent as "accessToken" and
                // "uid"; otherwise the flow ends silently.
                if (weiboAccessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(getApplicationContext(), weiboAccessToken);

                    Map<String, String> weiBoTokenMap = new HashMap<>(16);
                    weiBoTokenMap.put("accessToken", weiboAccessToken.getToken());
                    weiBoTokenMap.put("uid", weiboAccessToken.getUid());
                    mPresenter.updateUserInfo(weiBoTokenMap);
                }
            });
        }

        @Override
        public void onFailure(WbConnectErrorMessage e) {
            dismissDialog();
            Toast.makeText(LoginNewActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

}
