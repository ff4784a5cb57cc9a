/*
 * Holds the fixed string codes that tag each kind of topic content: short posts, votes, news,
 * threads, products and general content.
 */
package cn.net.vellazo.portal.module.topic;

public class TopicConstant {

    // 短内容
    public static final String TOPIC_SHORT = "TP01";
    // 投票
    public static final String TOPIC_VOTE = "TP02";
    // 新闻
    public static final String TOPIC_MEDIA = "TP03";
    // 帖子
    public static final String TOPIC_THREAD = "TP04";
    // 商品
    public static final String TOPIC_PRODUCT = "TP05";
    // 内容
    public static final String TOPIC_CONTENT = "TP06";

}
