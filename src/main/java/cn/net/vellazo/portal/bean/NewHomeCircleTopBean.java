/*
 * Holds one row of a home-screen section list: an int type plus up to three payload beans, each
 * pairing a module name with a list of entries. getIViewItemType reads the same type field as
 * getType, so whatever value setType stores is what the IViewItem interface sees. No logic ties
 * type to a payload. A caller sets type and fills payloads separately, and getters return the
 * stored references, which are null until set.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class NewHomeCircleTopBean implements IViewItem {
    /**
     * Constants for the type field. setType accepts any int, so keeping within 0 to 3 is up to the
     * caller. No code here links a constant to a payload field, and TYPE_SEARCH has no payload
     * field in this class.
     */
    public static final int TYPE_CIRCLE=0;
    public static final int TYPE_TOPIC=1;
    public static final int TYPE_RECOMMEND=2;
    public static final int TYPE_SEARCH=3;
    /**
     * Each payload field defaults to null. The class never checks which ones are filled, so a
     * reader should test the one it wants for null before use.
     */
    private CircleBean circle;
    private TopicBean topic;
    /**
     * Backs both getType and getIViewItemType. It defaults to 0, which equals TYPE_CIRCLE, so an
     * item whose type was never set reports the circle value.
     */
    private int type;
    private RecommendBean recommend;

    public CircleBean getCircle() {
        return circle;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Groups a module heading with its circle entries. getCircleList returns the stored list
     * itself, so edits made through it change this bean.
     */
    public static class CircleBean {

        private String moduleName;
        private List<CircleListBean> circleList;

        public List<CircleListBean> getCircleList() {
            return circleList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setCircleList(List<CircleListBean> circleList) {
            this.circleList = circleList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * One circle entry. It has two identifiers, the String _id and the int id, which are
         * stored independently and never compared here.
         */
        public static class CircleListBean {

            private String circleName;
            /**
             * leaguerSum is a long, so counts above Integer.MAX_VALUE (2147483647) still fit.
             */
            private long leaguerSum;
            private String circleLogo;
            private String _id;
            private String circleAbstract;
            private int id;
            private String jumpUrl;
            private String leaguerStatus;

            public String getCircleAbstract() {
                return circleAbstract;
            }

            public String getCircleLogo() {
                return circleLogo;
            }

            public String getCircleName() {
                return circleName;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getLeaguerStatus() {
                return leaguerStatus;
            }

            public long getLeaguerSum() {
                return leaguerSum;
            }

            /**
             * Accessor names keep the field's underscore. get_id and set_id handle the String _id,
             * while getId and setId handle the int id.
             */
            public String get_id() {
                return _id;
            }

            public void setCircleAbstract(String circleAbstract) {
                this.circleAbstract = circleAbstract;
            }

            public void setCircleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
            }

            public void setCircleName(String circleName) {
                this.circleName = circleName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setLeaguerStatus(String leaguerStatus) {
                this.leaguerStatus = leaguerStatus;
            }

            public void setLeaguerSum(long leaguerSum) {
                this.leaguerSum = leaguerSum;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
    /**
     * Same heading-plus-list shape as CircleBean. recommendList is returned by reference and is
     * null until set.
     */
    public static class RecommendBean {

        private String moduleName;
        private List<RecommendListBean> recommendList;

        public String getModuleName() {
            return moduleName;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public static class RecommendListBean {

            private String image;
            private int id;
            private String jumpUrl;
            /**
             * recommend is a plain int stored as given, separate from the enclosing RecommendBean
             * despite the shared name.
             */
            private int recommend;
            /**
             * publishDate stays a String, and nothing here parses or validates it.
             */
            private String publishDate;
            private String title;

            public String getImage() {
                return image;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public int getRecommend() {
                return recommend;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getTitle() {
                return title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Same heading-plus-list shape as the other sections. topicList is null until setTopicList is
     * called.
     */
    public static class TopicBean {

        private String moduleName;
        private List<TopicListBean> topicList;

        public String getModuleName() {
            return moduleName;
        }

        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public static class TopicListBean {

            private String title;
            /**
             * This type is a String and is separate from the outer bean's int type, so setting one
             * does not affect the other.
             */
            private String type;
            private int id;
            private String jumpUrl;

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
