/*
 * Holds one topic entry as plain fields, with ranks, flags and ids as ints and the display text
 * and addresses as strings. Each field has a getter and setter, and no values are derived.
 */
package cn.net.vellazo.portal.bean;

public class HomeHotTopicBean {

    /**
     * top_no is 0 until set, and the setter accepts any int, including negatives and duplicates
     * across entries.
     */
    private int top_no;
    /**
     * followed is an int flag with no range check, so values other than 0 and 1 are kept as given.
     */
    private int followed;
    /**
     * heat is a String, not a number, so comparing entries by it compares text: "99" sorts after
     * "100", and numeric ordering needs parsing first.
     */
    private String heat;
    private String cover;
    private String topic_name;
    private String url;
    /**
     * Explicitly set to 0, which is also the default for an int field, so getType returns 0 until
     * setType runs.
     */
    private int type = 0;
    private String description;
    private int topic_id;

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowed() {
        return followed;
    }

    public String getHeat() {
        return heat;
    }

    public int getTop_no() {
        return top_no;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setTop_no(int top_no) {
        this.top_no = top_no;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
