/*
 * Marker class with no fields or methods.
 */
package cn.net.vellazo.portal.eventbus;

public class RefreshMyConcernTopicEB {
    /**
     *  我的关注页创建话题关注成功刷新
     */
}
