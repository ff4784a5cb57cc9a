package cn.net.vellazo.portal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.portal.eventbus.WXPayMessageEvent;
import cn.net.vellazo.portal.router.OpenVIPService;
import cn.net.vellazo.portal.router.RouterNavigator;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页：发出支付结果事件，并告诉会员开通服务，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public enum PayResultType {
        PAY, ERROR, CANCLE
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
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
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResultType type = resp.errCode == BaseResp.ErrCode.ERR_OK ? PayResultType.PAY
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? PayResultType.CANCLE : PayResultType.ERROR;
            EventBus.getDefault().post(new WXPayMessageEvent(type));
            OpenVIPService vipService = RouterNavigator.navigate(OpenVIPService.class);
            if (vipService != null) {
                vipService.onPayResult(resp.errCode);
            }
        }
        finish();
    }
}
