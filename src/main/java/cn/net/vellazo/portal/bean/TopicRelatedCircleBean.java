/*
 * Holds one circle as eight fields with getters and setters: circle_id and is_private as ints, and
 * name, description, logo, url, user title and update info as Strings. The class only stores these
 * values and has no Parcel support.
 */
package cn.net.vellazo.portal.bean;

public class TopicRelatedCircleBean {

    private String update_info;
    private String url;
    private String user_title;
    private String circle_name;
    /**
     * is_private is an int rather than a boolean, so callers decide which values count as private.
     * It is 0 when never set.
     */
    private int is_private;
    private String circle_desc;
    private int circle_id;
    private String circle_logo;

    public String getCircle_desc() {
        return circle_desc;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public int getIs_private() {
        return is_private;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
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

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }
}
