/*
 * Carries a boxed Boolean, so the value may be null as well as true or false.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 当前登录
 */
public class OnIsLoginMessageEvent {

    public Boolean message;

    public OnIsLoginMessageEvent(Boolean message) {
        this.message = message;
    }
}
