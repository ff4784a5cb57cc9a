package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleCategoryBean {
    private int admire_count;
    private int admired;
    private int att_type;
    private String avatar;
    private String collect_count;
    private int collected;
    private String content;
    private String desc1;
    private String desc2;
    private int displayorder;
    private int image_count;
    private List<ImageListBean> image_list;
    private String link_mode;
    private String nickname;
    private String op;
    private String phone_model;
    private String position;
    private String pub_time;
    private int reply_count;
    private List<ReplyListBean> reply_list;
    private String summary;
    private int tid;
    private String title;
    private List<TopicListBean> topic_list;
    private int trampled;
    private long uid;
    private String url;
    private String user_title;
    private String username;
    private VideoInfoBean video_info;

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

    public String getCollect_count() {
        return collect_count;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getContent() {
        return content;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public int getImage_count() {
        return image_count;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOp() {
        return op;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public String getPosition() {
        return position;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public String getSummary() {
        return summary;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_title() {
        return user_title;
    }

    public String getUsername() {
        return username;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public static class ImageListBean {
        private String image_url;
        private String thumb_url;

        public String getImage_url() {
            return image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }
    }

    public static class VideoInfoBean {
        private String thumb_url;
        private String video_url;

        public String getThumb_url() {
            return thumb_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

    public static class TopicListBean {
        private String topic_id;
        private String topic_name;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }

    public static class ReplyListBean {
        private String content;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
