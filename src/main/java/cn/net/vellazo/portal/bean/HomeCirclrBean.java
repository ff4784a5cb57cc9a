/*
 * Models three sections, circle, recommend and topic, each pairing a moduleName with a list of its
 * own entry type. Every class here is a plain holder: getters return stored values, setters assign
 * them, and nothing validates or derives data. None of these types implements IViewItem, unlike
 * several beans in HomeChildContentBean. Any section or list that was never set reads back as
 * null.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HomeCirclrBean {

    /**
     * Null until setCircle runs; each of the three sections is set on its own.
     */
    private CircleBean circle;
    private RecommendBean recommend;
    private TopicBean topic;

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public static class CircleBean {

        private String moduleName;
        /**
         * Held by reference; the getter returns this same list, so edits made through it change
         * the bean.
         */
        private List<CircleListBean> circleList;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<CircleListBean> getCircleList() {
            return circleList;
        }

        public void setCircleList(List<CircleListBean> circleList) {
            this.circleList = circleList;
        }

        /**
         * One circle entry: an int id, defaulting to 0, plus a logo and a name kept as strings.
         */
        public static class CircleListBean {

            private String circleLogo;
            private String circleName;
            private int id;

            public String getCircleLogo() {
                return circleLogo;
            }

            public void setCircleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
            }

            public String getCircleName() {
                return circleName;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    /**
     * Same shape as CircleBean, a moduleName plus a list, but with RecommendListBean entries.
     */
    public static class RecommendBean {

        private String moduleName;
        private List<RecommendListBean> recommendList;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Shares id, image, jumpUrl and title with the banner and advertisement entries in
         * HomeChildContentBean, but it is a separate type with two more fields.
         */
        public static class RecommendListBean {

            private int id;
            private String image;
            private String jumpUrl;
            /**
             * Kept as a String, not a date type, so ordering or comparing by date needs parsing
             * first; string order matches date order only for a fixed-width format.
             */
            private String publishDate;
            /**
             * An int that defaults to 0, so an unset value cannot be told from an explicit 0.
             */
            private int recommend;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * The third section; like the others it may be absent, and its list may be null.
     */
    public static class TopicBean {

        private String moduleName;
        private List<TopicListBean> topicList;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Returns the stored list reference itself, or null if setTopicList was never called.
         */
        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        /**
         * A topic entry with an int id and three strings; unlike the recommend entries it has no
         * image.
         */
        public static class TopicListBean {

            private int id;
            private String jumpUrl;
            private String title;
            /**
             * Free text; no set of allowed values is enforced here, so any string passed to
             * setType is stored.
             */
            private String type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

}
