/*
 * Wraps one WeChat SDK SendAuth.Resp so it can be handed on. The resp field is package-private, so
 * code in the same package can replace it.
 */
package cn.net.vellazo.portal.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AccountLoginWechatMessageEvent {
    SendAuth.Resp resp;


    public AccountLoginWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public SendAuth.Resp getResp() {
        return resp;
    }
}
