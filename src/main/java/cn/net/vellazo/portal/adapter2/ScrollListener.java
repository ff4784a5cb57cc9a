package cn.net.vellazo.portal.adapter2;

/**
 * Reports horizontal and vertical deltas when a scroll starts and when it ends.
 */
public interface ScrollListener {
    void onScrollStart(int dx, int dy);

    void onScrollEnd(int dx, int dy);
}
