/*
 * Carries one int jewel mark value, set at construction and read-only afterwards.
 */
package cn.net.vellazo.portal.eventbus;

public class UserRedMarkEvent {
    private int jewelMark;

    public UserRedMarkEvent(int jewelMark) {
        this.jewelMark = jewelMark;
    }

    public int getJewelMark() {
        return jewelMark;
    }
}
