/*
 * Carries one count in a public int field. Negative values are not rejected.
 */
package cn.net.vellazo.portal.eventbus;

public class OnMessageCountEvent {

    public int messageCount;

    public OnMessageCountEvent(int messageCount) {
        this.messageCount = messageCount;
    }
}
