/*
 * Shows and changes which sign-in methods the account has (phone, WeChat, QQ, Weibo), and opens
 * the change-password screen. Bound state starts from Cfsp values, read in initViews and, for the
 * phone, onResume. It is kept in four flags and the status labels, and later changes only through
 * presenter callbacks. Tapping an unbound row starts that service's SDK authorization. The result
 * comes back through onActivityResult (QQ, Weibo) or EventBus events (WeChat), goes to
 * ThirdBindPresenter, and the presenter answers through the BindThirdView methods. A bound row can
 * be unbound only while another method stays bound.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.bean.CheckIsBindSocialBean;
import cn.net.vellazo.portal.eventbus.SafateWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.account.presenter.BindThirdView;
import cn.net.vellazo.portal.account.presenter.ThirdBindPresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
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

import com.tencent.connect.UserInfo;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各种账户绑定，与账户安全
 */
@Route(path = "/app/setting_safety")
public class SafetyActivity extends GfanBaseActivity<BindThirdView, ThirdBindPresenter> implements BindThirdView {

    TextView mPhoneNo;
    TextView mWechatStatus;
    TextView mQQStatus;
    TextView mSinaStatus;

    /**
     * 微信
     */
    private IWXAPI wxApi;
    /**
     * QQ
     */
    private Tencent tencentApi;
    /**
     * Replaced by a new listener on every QQ authorization; the same instance receives the login
     * result, the result data and the user-info request.
     */
    private IUiListener tencentListener;
    /**
     * 微博
     */
    private SsoHandler weiboSsoHandler;
    private Oauth2AccessToken weiboToken;

    /**
     * Read from the Cfsp key modifyPasswordType in initViews; gotoChangePwd acts only on 1, 2 and
     * 3.
     */
    private int passwordType;
    private String mobile;
    private String qqId;
    private String wechatId;
    private String weiboId;

    /**
     * The four bound flags drive the unbind guard in onClick; they are set from stored values on
     * start and updated by the bind and unbind callbacks.
     */
    private boolean weiboBound;
    private boolean wechatBound;
    private boolean qqBound;
    private boolean phoneBound;
    //判断是否是首次绑定
    private boolean firstBind = true;      //默认微信首次绑定


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety;
    }


    /**
     * Each of 3, 2 and 1 opens a different change-password screen; 2 passes mobile, which onResume
     * fills. Any other value opens nothing.
     */
    void gotoChangePwd() {
        if (this.passwordType == 3) {
            RouterUtils.getInstance().launchChangePwdNoPSdNoPhone();
        } else if (this.passwordType == 2) {

            RouterUtils.getInstance().launchChangePwdPhone(this.mobile);

        } else if (this.passwordType == 1) {

            RouterUtils.getInstance().launchChangePwd();

        }

    }

    /**
     * Labels and bound flags are not updated on unbind failure.
     */
    @Override
    public void onUnbindFailure(BaseResponse<BindThirdBean> data) {

    }

    @Override
    public void onBindFailure(BaseResponse<BindThirdBean> data) {
        // The server's status reason is shown as is; labels and bound flags stay unchanged.
        ToastUtil.showToast(mContext, data.getStatus().getStatusReason());
    }


    @Override
    public void onUnbindSuccess(BaseResponse<BindThirdBean> data) {
        // Only a successful response changes state, and the result's type string picks the row.
        // Only the weixin case also touches Cfsp: it removes the wechat key, so the next initViews
        // reads WeChat as unbound.
        if (data.isSuccess()) {
            ToastUtil.showToast(mContext, "解绑成功!");
            if ("weixin".equals(data.getResult().getType())) {
                mWechatStatus.setText("未绑定");
                wechatBound = false;
                Cfsp.getInstance().remove("wechat");
            } else if ("qq".equals(data.getResult().getType())) {
                mQQStatus.setText("未绑定");
                qqBound = false;
            } else if ("weibo".equals(data.getResult().getType())) {
                mSinaStatus.setText("未绑定");
                weiboBound = false;
            }
        }
    }

    @Override
    public void onBindSuccess(BaseResponse<BindThirdBean> data) {
        // Mirror of onUnbindSuccess. A successful weixin bind writes the wechat key, so initViews
        // later reads it as bound; qq and weibo only update the label and flag.
        if (data.isSuccess()) {
            ToastUtil.showToast(mContext, "绑定成功!");
            if ("weixin".equals(data.getResult().getType())) {
                mWechatStatus.setText("已绑定");
                wechatBound = true;
                Cfsp.getInstance().putString("wechat", "wechat");
            } else if ("qq".equals(data.getResult().getType())) {
                mQQStatus.setText("已绑定");
                qqBound = true;
            } else if ("weibo".equals(data.getResult().getType())) {
                mSinaStatus.setText("已绑定");
                weiboBound = true;
            }
        }
    }

    @Override
    public void onCheckBindResult(BaseResponse<CheckIsBindSocialBean> detailBeanBaseResponse) {
        // Answer to checkBindSocial. A non-empty user name means this WeChat is already linked to
        // another account, so the user must confirm twice before rebinding. An empty name clears
        // firstBind and requests a new WeChat authorization, whose code onEventMainThread then
        // sends straight to bindThird. A null result does nothing.
        if (detailBeanBaseResponse.getResult() != null) {
            String name = detailBeanBaseResponse.getResult().getUserName();
            if (!TextUtils.isEmpty(name) && name != null) {
                //通知用户绑定重复，是否继续绑定
                showRebindConflictDialog(name);
            } else {
                firstBind = false;
                //可以绑定
                startWechatBind();
            }
        }
    }


    @Override
    public void onCheckBindFailure(BaseResponse<CheckIsBindSocialBean> data) {
    }


    @Override
    protected ThirdBindPresenter initPresenter() {
        return new ThirdBindPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Each of the qq, wechat and weibo keys counts as bound when TextUtils.isEmpty is false.
        // That sets both the label and the flag onClick uses.
        passwordType = Cfsp.getInstance().getInt("modifyPasswordType");
        qqId = Cfsp.getInstance().getString("qq");
        wechatId = Cfsp.getInstance().getString("wechat");
        weiboId = Cfsp.getInstance().getString("weibo");

        if (!TextUtils.isEmpty(qqId)) {
            mQQStatus.setText("已绑定");
            qqBound = true;
        } else {
            mQQStatus.setText("未绑定");
            qqBound = false;
        }

        if (!TextUtils.isEmpty(wechatId)) {
            mWechatStatus.setText("已绑定");
            wechatBound = true;
        } else {
            mWechatStatus.setText("未绑定");
            wechatBound = false;
        }

        if (!TextUtils.isEmpty(weiboId)) {
            mSinaStatus.setText("已绑定");
            weiboBound = true;
        } else {
            mSinaStatus.setText("未绑定");
            weiboBound = false;
        }
    }

    /**
     * The phone is read on every return: a number bound meanwhile is kept by the bind screen in the
     * session (UserSession.saveUserPhone), until the mine tab stores the profile's one again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mobile = Cfsp.getInstance().getString("mobile");
        if (TextUtils.isEmpty(mobile)) {
            mobile = UserSession.getUserPhone();
        }
        // The number is shown masked through Util.getHideMobileNum; phoneBound also allows the
        // other rows to be unbound.
        if (!TextUtils.isEmpty(mobile)) {
            mPhoneNo.setText(Util.getHideMobileNum(mobile));
            phoneBound = true;
        } else {
            phoneBound = false;
            mPhoneNo.setText("绑定手机号");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Created here because startWeiboAuth uses it and onActivityResult forwards Weibo results
        // to it.
        weiboSsoHandler = new SsoHandler(SafetyActivity.this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Needed so the two onEventMainThread methods receive the WeChat result events.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Closes the progress dialog that startQqAuth shows, before routing the result.
        dismissDialog();
        // QQ 登录授权回调
        if (requestCode == 11101) {

            // The result reaches the SDK only if it succeeded with data and startQqAuth has
            // already created the API and listener. The user-info request that follows reports to
            // the same listener as the login.
            if (resultCode == Activity.RESULT_OK && data != null) {

                if (tencentListener != null && null != tencentApi) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
                    Tencent.handleResultData(data, tencentListener);
                    UserInfo info = new UserInfo(this, tencentApi.getQQToken());
                    info.getUserInfo(tencentListener);

                }
            }

        } else {
            // SSO 授权回调
            if (weiboSsoHandler != null) {
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                // Any other request code goes to the Weibo SSO handler, which calls back into
                // WeiboAuthListener.
                weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }


    public void onClick(View v) {
        String type = "";
        switch (v.getId()) {
            case R.id.wechat_row:
                if (wechatBound) {
                    // Unbind guard: a method can be removed only if at least one of the other
                    // three is bound. For example, WeChat bound with phone, QQ and Weibo all
                    // unbound shows the toast and stops.
                    if (!(phoneBound || weiboBound || qqBound)) {
                        ToastUtil.showToast(mContext, "该账号是您目前登录的唯一方式，请绑定手机号之后进行解绑操作吧~");
                        return;
                    }
                    type = "weixin";
                    showUnbindDialog(type);
                } else {
                    sendWechatAuth();
                }
                break;
            case R.id.phone_row:
                // Tapping a bound phone row does nothing. Binding opens another screen, and
                // onResume picks up the number on return.
                if (!phoneBound) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                break;
            case R.id.qq_row:
                if (qqBound) {
                    // Same guard as the WeChat row, checking phone, Weibo and WeChat.
                    if (!(phoneBound || weiboBound || wechatBound)) {
                        ToastUtil.showToast(mContext, "该账号是您目前登录的唯一方式，请绑定手机号之后进行解绑操作吧~");
                        return;
                    }
                    type = "qq";
                    showUnbindDialog(type);
                } else {
                    startQqAuth();
                }
                break;
            case R.id.sina_row:
                if (weiboBound) {
                    // Same guard, checking phone, WeChat and QQ.
                    if (!(phoneBound || wechatBound || qqBound)) {
                        ToastUtil.showToast(mContext, "该账号是您目前登录的唯一方式，请绑定手机号之后进行解绑操作吧~");
                        return;
                    }
                    type = "weibo";
                    showUnbindDialog(type);
                } else {
                    startWeiboAuth();
                }
                break;
        }


    }


    private void showUnbindDialog(final String type) {

        // The request is sent only on confirm, with bindType as the only entry in the map.
        new PositiveNegativeDialog(this, R.style.dialog, (dialog, confirm) -> {

            if (confirm) {
                dialog.dismiss();
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("bindType", type);
                mPresenter.bindSocialAccount(paramsMap);
            }
            dialog.dismiss();
        }).setTitle("是否确定解绑").show();

    }


    /**
     * Receives the Weibo SSO result that onActivityResult routes here; a failure shows the SDK's
     * message, and a cancel does nothing.
     */
    private class WeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            // The token is stored and the bind is requested on the UI thread. A token is used only
            // when isSessionValid() returns true; otherwise nothing is sent.
            SafetyActivity.this.runOnUiThread(() -> {
                weiboToken = token;
                if (weiboToken.isSessionValid()) {
                    // A valid token is saved through AccessTokenKeeper, then sent with its uid and
                    // bindType weibo.
                    AccessTokenKeeper.writeAccessToken(SafetyActivity.this, weiboToken);

                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("accessToken", weiboToken.getToken());
                    paramsMap.put("uid", weiboToken.getUid());
                    paramsMap.put("bindType", "weibo");
                    mPresenter.bindThird(paramsMap);
                }
            });
        }

        @Override
        public void onFailure(WbConnectErrorMessage e) {
            Toast.makeText(SafetyActivity.this, e.getErrorMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * 发送微信授权
     */
    private void sendWechatAuth() {
        // Asks WeChat for a code with the user-info scope and the package name as state. The
        // onEventMainThread methods handle what comes back.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        // Without the WeChat app no request is sent; the toast tells the user to install it.
        if (!wxApi.isWXAppInstalled()) {
            dismissDialog();
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        wxApi.sendReq(req);
    }

    /**
     * QQ授权
     */
    private void startQqAuth() {
        // If the QQ session is already valid, no login starts and nothing reaches the presenter.
        initTencentAuth();
        if (!tencentApi.isSessionValid()) {
            showDialog();
            tencentApi.login(SafetyActivity.this, "get_user_info", tencentListener);
        }

    }

    /**
     * 微博授权
     */
    private void startWeiboAuth() {
        // Each tap makes a new listener; results arrive through onActivityResult.
        weiboSsoHandler.authorize(new WeiboAuthListener());
    }

    /**
     * 开始微信绑定
     */
    private void startWechatBind() {
        // Same request as sendWechatAuth. It runs after the duplicate check or its confirmations,
        // when firstBind is already false, so the resulting code goes to bindThird.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        if (!wxApi.isWXAppInstalled()) {
            dismissDialog();
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        wxApi.sendReq(req);
    }

    /**
     * 初始化QQ授权
     */
    private void initTencentAuth() {
        dismissDialog();
        // The Tencent instance is created once and reused; the listener is rebuilt on every call.
        if (tencentApi == null) {
            tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", SafetyActivity.this);
        }
        tencentListener = new IUiListener() {
            @Override
            public void onCancel() {
                dismissDialog();
                Toast.makeText(SafetyActivity.this, "取消绑定", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Object response) {
                dismissDialog();
                // The response is read as JSON with openid and access_token. If either key is
                // missing, the JSONException is printed and no bind request is sent.
                if (response == null) {
                    return;
                }
                JSONObject jo = (JSONObject) response;
                try {
                    String openID = jo.getString("openid");
                    String accessToken = jo.getString("access_token");

                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("openId", openID);
                    paramsMap.put("accessToken", accessToken);
                    paramsMap.put("bindType", "qq");
                    mPresenter.bindThird(paramsMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError e) {
                dismissDialog();
                // The user sees a generic toast; the error details go only to the log.
                Toast.makeText(SafetyActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                LogUtil.e("ls:", e.toString());
            }
        };


    }


    /**
     * 微信绑定第三方接口
     */
    @Subscribe
    public void onEventMainThread(SafateWechatMessageEvent event) {
        String code = event.getResp().code;
        Log.d("lscxd", "wx_code received");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        paramsMap.put("bindType", "weixin");

        // While firstBind is true, the code is first used to check for another linked account,
        // answered in onCheckBindResult. Once it is false, every code goes straight to bindThird
        // for the rest of this screen's life.
        if (firstBind) {
            //先检测该微信是否已关联其他账号
            mPresenter.checkBindSocial(paramsMap);
        } else {
            mPresenter.bindThird(paramsMap);
        }
    }

    @Subscribe
    public void onEventMainThread(WechatTypeEB wechatTypeEB) {
        dismissDialog();
        // Every event closes the progress dialog; only the FAIL type also shows a toast.
        if (wechatTypeEB.getType().equals(WXEntryActivity.WechatResultType.FAIL)) {
            Toast.makeText(SafetyActivity.this, "微信绑定失败！", Toast.LENGTH_LONG).show();
        }
    }

    private void showRebindConflictDialog(String sameUser) {
        // First of two confirmations: continuing opens showWechatBindWarning, and cancelling just
        // closes the dialog.
        new PositiveNegativeDialog(mContext, R.style.dialog, "系统检测到该微信已关联另一个星桥账号" + sameUser + "\n，" + "继续绑定将取消与原账号的关联，原账号存\n在无法找回的风险，是否继续绑定？", (dialog, confirm) -> {
            if (confirm) {
                showWechatBindWarning();
            }
            dialog.dismiss();
        }).setTitle("绑定失败！").setNegativeButton("取消").setPositiveButton("继续绑定", "#F56955").show();
    }

    private void showWechatBindWarning() {

        // Second confirmation: confirming clears firstBind so the new WeChat code skips the
        // duplicate check.
        new PositiveNegativeDialog(mContext, R.style.dialog, "继续绑定将无法通过该微信登录原星桥账号，是否确认绑定？", "", (dialog, confirm) -> {
            if (confirm) {
                firstBind = false;
                startWechatBind();
            }
            dialog.dismiss();
        }).setNegativeButton("取消").setPositiveButton("绑定", "#F56955").show();
    }


}
