package cn.net.vellazo.portal.bean;

import java.util.List;

public class OtherCircleIssueBean {
    private int admire_count;
    private int admired;
    private int att_type;
    private String avatar;
    private List<ImageListBean> image_list;
    private String nickname;
    private String pub_time;
    private String reply_count;
    private int tid;
    private String title;
    private int trampled;
    private String url;

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getReply_count() {
        return reply_count;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public String getUrl() {
        return url;
    }

    public static class ImageListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
