/*
 * Holds one reply text together with post and circle fields (ids, logo, name, title, URL and
 * time), all through plain getters and setters with no checks.
 */
package cn.net.vellazo.portal.bean;

public class CircleOtherPeppleFmReplyBean {

    private String circle_logo;
    private int tid;
    /**
     * Kept as a String; nothing here parses it.
     */
    private String pub_time;

    /**
     * Spelled replay_content in the field, the getter and the setter alike, so any code reading it
     * uses that name.
     */
    private String replay_content;

    /**
     * tid and circle_id are ints, so an absent value reads 0, not null.
     */
    private int circle_id;
    private String title;

    private String circle_name;

    private String url;

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getReplay_content() {
        return replay_content;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setReplay_content(String replay_content) {
        this.replay_content = replay_content;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
