/*
 * Carries an optional tab index. The no-argument constructor leaves tabIndex at -1, so it differs
 * from an explicit 0.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 从首页到小组
 */
public class OnHomeChangeToCircleTabEvent {

    public int tabIndex = -1;

    public OnHomeChangeToCircleTabEvent() {
    }

    public OnHomeChangeToCircleTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
