/*
 * Carries one count. The constructor argument count is stored in the public field mCount.
 */
package cn.net.vellazo.portal.eventbus;

public class OnUpdateCountEvent {

    public int mCount;

    public OnUpdateCountEvent(int count) {
        this.mCount = count;
    }
}
