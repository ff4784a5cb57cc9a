package cn.net.vellazo.portal.bean;

import java.util.List;

public class NewHomeRecommondBean {
    private int circleId;
    private String hurdlesType;
    private List<RecommendSocialCircleDtosBean> recommendSocialCircleDtos;
    private ThreadDetailDtoBean threadDetailDto;
    private List<TopicSimpleInfoDtosBean> topicSimpleInfoDtos;

    public int getCircleId() {
        return circleId;
    }

    public String getHurdlesType() {
        return hurdlesType;
    }

    public List<RecommendSocialCircleDtosBean> getRecommendSocialCircleDtos() {
        return recommendSocialCircleDtos;
    }

    public ThreadDetailDtoBean getThreadDetailDto() {
        return threadDetailDto;
    }

    public List<TopicSimpleInfoDtosBean> getTopicSimpleInfoDtos() {
        return topicSimpleInfoDtos;
    }

    public static class RecommendSocialCircleDtosBean {
        private String circleAbstract;
        private String circleId;
        private String circleLeaguerSum;
        private String circleLogo;
        private String circleName;

        public String getCircleAbstract() {
            return circleAbstract;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getCircleLeaguerSum() {
            return circleLeaguerSum;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }
    }

    public static class TopicSimpleInfoDtosBean {
        private String color;
        private String topic_id;
        private String topic_name;
        private int trend;

        public String getColor() {
            return color;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public int getTrend() {
            return trend;
        }
    }

    public static class ThreadDetailDtoBean {
        private int admire_count;
        private String admire_count_text;
        private int admired;
        private int att_type;
        private String avatar;
        private String circle_desc;
        private int circle_id;
        private String circle_logo;
        private String circle_name;
        private int collected;
        private String content;
        private List<ThreadDetailDtoBean.ImageListBean> image_list;
        private String leaguerSum;
        private String link_mode;
        private long maxId;
        private String nickname;
        private String pub_time;
        private int reply_count;
        private List<ThreadDetailDtoBean.ReplyListBean> reply_list;
        private String summary;
        private int tid;
        private String title;
        private List<ThreadDetailDtoBean.TopicListBean> topic_list;
        private int trampled;
        private int uid;
        private String user_title;
        private String username;
        private VideoInfoBean video_info;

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

        public int getCollected() {
            return collected;
        }

        public String getContent() {
            return content;
        }

        public List<ThreadDetailDtoBean.ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLeaguerSum() {
            return leaguerSum;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public long getMaxId() {
            return maxId;
        }

        public String getNickname() {
            return nickname;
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

        public List<ThreadDetailDtoBean.ReplyListBean> getReply_list() {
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

        public List<ThreadDetailDtoBean.TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTrampled(int trampled) {
            this.trampled = trampled;
        }

        public int getUid() {
            return uid;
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
}
