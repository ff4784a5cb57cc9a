package cn.net.vellazo.portal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.portal.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.LoginWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.SafateWechatMessageEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.module.mine.activity.SafetyActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录授权、分享的回调页：把结果转成事件发给发起的页面后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public enum WechatResultType {
        SHARE, CANCLE, FAIL
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus eventBus = EventBus.getDefault();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                // 发起授权的页面各自按栈里的位置认领
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                if (ActivityManager2.getInstance().hasActivity(SafetyActivity.class)) {
                    eventBus.post(new SafateWechatMessageEvent(authResp));
                }
                eventBus.post(new LoginWechatMessageEvent(authResp));
                eventBus.post(new AccountLoginWechatMessageEvent(authResp));
                eventBus.post(new MineFragmentWechatMessageEvent(authResp));
            } else {
                eventBus.post(new WechatTypeEB(WechatResultType.SHARE));
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            eventBus.post(new WechatTypeEB(WechatResultType.CANCLE));
        } else {
            eventBus.post(new WechatTypeEB(WechatResultType.FAIL));
        }
        finish();
    }
}
