package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleDetailBean {
    private int admire_count;
    private String admire_count_text;
    private int admired;
    private int att_type;
    private String avatar;
    private String circle_desc;
    private int circle_id;
    private String circle_logo;
    private String circle_name;
    private String collect_count;
    private int collected;
    private String content;
    private String curr_avatar;
    private List<ImageListBeanX> image_list;
    private String link_mode;
    private String nickname;
    private String op;
    private String phone_model;
    private String position;
    private String pub_time;
    private int reply_count;
    private List<ReplyListBeanX> reply_list;
    private String summary;
    private int tid;
    private String title;
    private List<TopicListBeanX> topic_list;
    private int trampled;
    private long uid;
    private String url;
    private String user_title;
    private String username;
    private VideoInfoBean video_info;
    // Kept through the cache that the circle tab's follow page also reads (as PostBean, whose row
    // type comes from it).
    private String view_mode;

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public String getAdmire_count_text() {
        return admire_count_text;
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

    public String getCurr_avatar() {
        return curr_avatar;
    }

    public List<ImageListBeanX> getImage_list() {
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

    public void setOp(String op) {
        this.op = op;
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

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public List<ReplyListBeanX> getReply_list() {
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

    public List<TopicListBeanX> getTopic_list() {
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

    public static class RelatedThreadListBean {
        private String circle_id;
        private String circle_name;
        private List<RelatedThreadListBean.ImageListBean> image_list;
        private String link_mode;
        private int tid;
        private String title;

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public List<RelatedThreadListBean.ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public static class ImageListBean {
            private String thumb_url;

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }

    public static class ThreadTagInfoDto {
        private String bg_color;
        private String color;
        private String tag_name;

        public String getBg_color() {
            return bg_color;
        }

        public String getColor() {
            return color;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    public static class AdmireUserListBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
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

    public static class ReplyListBeanX {
        private String content;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class TopicListBeanX {
        private String topic_id;
        private String topic_name;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }

    public static class ImageListBeanX {
        private String image_url;
        private String thumb_url;

        public String getImage_url() {
            return image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }
    }
}
