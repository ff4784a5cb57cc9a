/*
 * Wraps a SendAuth.Resp from the WeChat SDK. A null argument is stored as given, so getResp may
 * return null.
 */
package cn.net.vellazo.portal.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class MineFragmentWechatMessageEvent {
    SendAuth.Resp resp;


    public MineFragmentWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public SendAuth.Resp getResp() {
        return resp;
    }
}
