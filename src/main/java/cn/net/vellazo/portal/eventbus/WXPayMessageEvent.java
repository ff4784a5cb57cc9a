/*
 * Wraps one WXPayEntryActivity.PayResultType value, given at construction and replaceable through
 * the setter; a null type is stored as given.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.wxapi.WXPayEntryActivity;

public class WXPayMessageEvent {

    private WXPayEntryActivity.PayResultType type;

    public WXPayMessageEvent(WXPayEntryActivity.PayResultType type) {
        this.type = type;
    }

    public WXPayEntryActivity.PayResultType getType() {
        return type;
    }

    public void setType(WXPayEntryActivity.PayResultType type) {
        this.type = type;
    }
}
