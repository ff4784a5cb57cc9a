/*
 * Wraps one WXEntryActivity.WechatResultType value, given at construction and replaceable through
 * the setter; a null type is stored as given.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.wxapi.WXEntryActivity;

public class WechatTypeEB {

    private WXEntryActivity.WechatResultType type;

    public WechatTypeEB(WXEntryActivity.WechatResultType type) {
        this.type = type;
    }

    public WXEntryActivity.WechatResultType getType() {
        return type;
    }

    public void setType(WXEntryActivity.WechatResultType type) {
        this.type = type;
    }
}
