package cn.net.vellazo.portal.eventbus;

/**
 * Marker class with no data, only a note in its body.
 */
public class TopicShareEB {
    /**
     * 分享话题成功后刷新
     */
}
