/*
 * Logs the NIM UI kit in with the current app user's id and token and, on success, stores the
 * returned account. Three entry points share the same login callback shape: a plain login, a login
 * followed by a one-to-one session, and a login that first sets circle-chat static state on
 * NimUIKitImpl before opening a circle session. sendShareMessage builds a share attachment from a
 * ShareBean, sends it straight to a team, or opens a P2P session preloaded with it. Every method
 * returns before login completes, and failures are only logged, except that the circle login also
 * shows a toast for two codes.
 */
package cn.net.vellazo.portal.nim;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.gfan.share.FghGuessAttachment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimSessionHelper {

    /**
     * 使用当前用户的账号登录云信
     */
    public static void loginWithCredentials() {
        // The numeric user id becomes the account string through string concatenation, and the
        // session token is passed unchanged.
        LoginInfo loginInfo = new LoginInfo(
                "" + UserSession.getUserId(),
                UserSession.getUserToken());

        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The account is saved only when the returned info is non-null and has a non-empty
                // account; otherwise a successful login stores nothing.
                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())) {
                    LogUtil.w("lscxd", "loginInfo:===" + loginInfo.getAccount());
                    NimAccountStore.saveAccount(loginInfo.getAccount());
                }
            }

            @Override
            public void onException(Throwable throwable) {
                // Errors only reach the log, because the method has already returned void and the
                // caller receives no signal.
                LogUtil.w("lscxd", "throwable:" + throwable.toString());
            }

            @Override
            public void onFailed(int i) {
                LogUtil.w("lscxd", "Nim_code:" + i);
            }
        });
    }

    /**
     * 登录后打开会话窗口
     */
    public static void loginAndOpenSession(final Context context, String accid){
        LoginInfo loginInfo = new LoginInfo(
                "" + UserSession.getUserId(),
                UserSession.getUserToken());

        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.w("lscxd", "loginInfo:" + loginInfo.toString());
                // The account is stored before the chat screen opens, so the save always runs
                // first on success.
                NimAccountStore.saveAccount(loginInfo.getAccount());
                ChatLauncher.openSession(context, accid);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.w("lscxd", "throwable:" + throwable.toString());
            }

            @Override
            public void onFailed(int i) {
                LogUtil.w("lscxd", "Nim_code:" + i);
            }
        });
    }

    /**
     * 登录成功后打开会话窗口（圈聊使用）
     */
    public static void loginForCircle(final Context context, String accid, int circle_id, boolean isOwner){
        // These static fields are set before login starts, so the circle session opened on success
        // reads this circle's id and owner flag. They also stay set when login fails.
        NimUIKitImpl.circleId = circle_id;
        NimUIKitImpl.isCircleOwner = isOwner;
        LoginInfo loginInfo = new LoginInfo(
                "" + UserSession.getUserId(),
                UserSession.getUserToken());

        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                LogUtil.w("lscxd", "loginInfo:" + loginInfo.toString());
                NimAccountStore.saveAccount(loginInfo.getAccount());
                // 进入圈聊会话
                ChatLauncher.openCircleSession(context, accid);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.w("lscxd", "throwable:" + throwable.toString());
            }

            @Override
            public void onFailed(int i) {
                LogUtil.w("lscxd", "Nim_code:" + i);
                // Only codes 302 and 404 ask the user to log in again; every other failure code is
                // just logged.
                if (i == 302 || i == 404) {
                    ToastUtil.showToast(context, "您的账号登录状态已过期，请重新登录");
                }
            }
        });
    }

    public static void sendShareMessage(Context context, final String tidStr, final String accidStr, ShareBean bean, final int fromtype) {
        // This starts a login without waiting for its result, and the attachment is built and
        // dispatched immediately after in the same call.
        loginWithCredentials();
        // One attachment object serves both the team message and the P2P message below.
        final FghGuessAttachment attachment = new FghGuessAttachment(bean.getUrl(), bean.getImage_url(), bean.getContent(),
                bean.getTitle(), fromtype, bean.getLinkMode());

        if (!TextUtils.isEmpty(tidStr)) {
            // Team path: a non-empty team id gets the message sent right away through the message
            // service, with no screen opened.
            IMMessage message = MessageBuilder.createCustomMessage(tidStr, SessionTypeEnum.Team, attachment);
            //message是IM消息
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }

        if (!TextUtils.isEmpty(accidStr)) {
            // P2P path: the message is not sent here but handed to the chat screen together with
            // the account. If both ids are non-empty both paths run, and if both are empty nothing
            // happens.
            IMMessage message = MessageBuilder.createCustomMessage(accidStr, SessionTypeEnum.P2P, attachment);
            ChatLauncher.openSessionWithMessage(context, accidStr, message);
        }
    }
}
