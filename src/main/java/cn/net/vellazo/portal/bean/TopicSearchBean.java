/*
 * Pairs two lists of TopicTagBean, hot_topic_list and recent_use_list, each null until set. The
 * getters return the stored lists themselves, not copies.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class TopicSearchBean {


    private List<TopicTagBean> hot_topic_list;
    private List<TopicTagBean> recent_use_list;

    public List<TopicTagBean> getHot_topic_list() {
        return hot_topic_list;
    }

    public List<TopicTagBean> getRecent_use_list() {
        return recent_use_list;
    }

    public void setHot_topic_list(List<TopicTagBean> hot_topic_list) {
        this.hot_topic_list = hot_topic_list;
    }

    public void setRecent_use_list(List<TopicTagBean> recent_use_list) {
        this.recent_use_list = recent_use_list;
    }
}
