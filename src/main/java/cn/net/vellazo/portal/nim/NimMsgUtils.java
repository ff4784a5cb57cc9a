package cn.net.vellazo.portal.nim;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.LogUtil;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.gfan.share.FghGuessAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimMsgUtils {

    /**
     * 使用UserInfoControl中的用户ID和云信Token登录云信
     */
    public static void initIMInfo() {
        NimUIKit.login(new LoginInfo(UserInfoControl.getUserId() + "", UserInfoControl.getNimToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(final LoginInfo param) {
                if (param != null && !TextUtils.isEmpty(param.getAccount())) {
                    LogUtil.w("lscxd", "loginInfo:===" + param.getAccount());
                    NimAccountStore.saveAccount(param.getAccount());
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.w("lscxd", "Nim_code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.w("lscxd", "throwable:" + exception.toString());
            }
        });
    }

    /**
     * 多端共享到IM并发送IM
     */
    public static void shareToNim(Context context, String teamId, String P2PId, ShareBean shareBean, int fromType) {
        initIMInfo();
        String url = shareBean.getUrl();
        String iconUrl = shareBean.getImage_url();
        String txt = shareBean.getContent();
        String description = shareBean.getTitle();
        FghGuessAttachment attachment = new FghGuessAttachment(url, iconUrl, txt, description, fromType);
        if (!TextUtils.isEmpty(teamId)) {
            IMMessage customMessage = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment);
            NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
        }
        if (!TextUtils.isEmpty(P2PId)) {
            IMMessage customMessage = MessageBuilder.createCustomMessage(P2PId, SessionTypeEnum.P2P, attachment);
            ChatLauncher.openSessionWithMessage(context, P2PId, customMessage);
        }
    }

    /**
     * 登录云信后打开单聊会话
     */
    public static void chatToNimP2P(Context mContext, String P2PId) {
        NimUIKit.login(new LoginInfo("" + UserInfoControl.getUserId(), UserInfoControl.getNimToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(final LoginInfo param) {
                LogUtil.w("lscxd", "loginInfo:" + param.toString());
                NimAccountStore.saveAccount(param.getAccount());
                ChatLauncher.openSession(mContext, P2PId);

            }

            @Override
            public void onFailed(int code) {
                LogUtil.w("lscxd", "Nim_code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.w("lscxd", "throwable:" + exception.toString());
            }
        });
    }

    /**
     * 登录云信后打开群聊会话
     */
    public static void chatToNimTeam(Context mContext, String teamId) {
        NimUIKit.login(new LoginInfo("" + UserInfoControl.getUserId(), UserInfoControl.getNimToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(final LoginInfo param) {
                LogUtil.w("lscxd", "loginInfo:" + param.toString());
                NimAccountStore.saveAccount(param.getAccount());
                ChatLauncher.openCircleSession(mContext, teamId);

            }

            @Override
            public void onFailed(int code) {
                LogUtil.w("lscxd", "Nim_code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.w("lscxd", "throwable:" + exception.toString());
            }
        });
    }

}
