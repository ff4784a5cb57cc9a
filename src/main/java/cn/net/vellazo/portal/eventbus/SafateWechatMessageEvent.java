/*
 * Holds one WeChat SDK SendAuth.Resp, stored by reference and returned unchanged by getResp.
 */
package cn.net.vellazo.portal.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class SafateWechatMessageEvent {
    SendAuth.Resp resp;


    public SafateWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public SendAuth.Resp getResp() {
        return resp;
    }
}
