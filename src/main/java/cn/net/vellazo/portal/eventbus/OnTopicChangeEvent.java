/*
 * Carries one TopicTagBean in a public field. The reference is kept as passed, so later changes to
 * the bean remain visible.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.bean.TopicTagBean;

/**
 * 话题相关操作后的返回
 */
public class OnTopicChangeEvent {
    public TopicTagBean topicSearchBean;

    public OnTopicChangeEvent(TopicTagBean topicSearchBean) {
        this.topicSearchBean = topicSearchBean;
    }
}
