package cn.net.vellazo.portal.bean;

import java.util.List;

public class CornerListBean {

    public static class ThreadListBean {
        private int admire_count;
        private int admired;
        private int att_type;
        private String avatar;
        private List<ThreadListBean.ImageListBean> image_list;
        private String link_mode;
        private String pub_time;
        private String tid;
        private String title;
        private int trampled;
        private long uid;
        private String url;
        private String username;
        private ThreadListBean.VideoInfoBean video_info;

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

        public List<ThreadListBean.ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getTid() {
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

        public long getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public ThreadListBean.VideoInfoBean getVideo_info() {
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

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }
}
