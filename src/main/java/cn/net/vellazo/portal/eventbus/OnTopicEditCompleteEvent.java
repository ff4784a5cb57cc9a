/*
 * Holds one topic id in a public int field.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 编辑话题成功
 */
public class OnTopicEditCompleteEvent {
    public int topicId;

    public OnTopicEditCompleteEvent(int topicId) {
        this.topicId = topicId;
    }
}
