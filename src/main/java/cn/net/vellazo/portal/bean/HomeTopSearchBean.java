package cn.net.vellazo.portal.bean;

public class HomeTopSearchBean {

    public static class TopicListBean {
        private String cover;
        private int height;
        private int is_top;
        private int top_no;
        private String topic_id;
        private String topic_name;
        private int trend;
        private int type;
        private int width;

        public String getCover() {
            return cover;
        }

        public int getHeight() {
            return height;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getTop_no() {
            return top_no;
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

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }
    }
}
