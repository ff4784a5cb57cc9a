/*
 * Pairs a topic id with an int follow value; both are set at construction and can be reassigned
 * through setters.
 */
package cn.net.vellazo.portal.eventbus;

public class TopicSquareEB {
    private int topicId;
    private int follow;

    public TopicSquareEB(int topicId,int follow){
        this.topicId = topicId;
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
