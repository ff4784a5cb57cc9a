/*
 * Holds a WeChat SDK SendAuth.Resp. It has the same shape as the other Wechat message classes and
 * differs only in type.
 */
package cn.net.vellazo.portal.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginWechatMessageEvent {
    SendAuth.Resp resp;


    public LoginWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public SendAuth.Resp getResp() {
        return resp;
    }
}
