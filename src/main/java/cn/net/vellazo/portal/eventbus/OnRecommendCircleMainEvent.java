/*
 * Carries tid and a recommend flag in public fields. The constructor takes tid first.
 */
package cn.net.vellazo.portal.eventbus;

public class OnRecommendCircleMainEvent {
    public int     tid;
    public boolean isRecommend;

    public OnRecommendCircleMainEvent(int tid, boolean isRecommend) {
        this.tid = tid;
        this.isRecommend = isRecommend;
    }
}
