/*
 * Holds one row of a search landing list: an int type that is also returned as the IViewItem type,
 * plus lists of circles, topics and plain strings. Nothing links type to which list is filled.
 * Getters return the stored lists as they are, null until set.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class NewSearchMainBean implements IViewItem {

    private int type;
    /**
     * Getters return these list references directly, so adding to a returned list changes this
     * bean.
     */
    private List<CircleListBean> circleLists;
    private List<TopicListBean> topicLists;
    /**
     * useLists holds bare Strings rather than beans.
     */
    private List<String> useLists;

    public List<CircleListBean> getCircleLists() {
        return circleLists;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public List<TopicListBean> getTopicLists() {
        return topicLists;
    }

    public int getType() {
        return type;
    }

    public List<String> getUseLists() {
        return useLists;
    }

    public void setCircleLists(List<CircleListBean> circleLists) {
        this.circleLists = circleLists;
    }

    public void setTopicLists(List<TopicListBean> topicLists) {
        this.topicLists = topicLists;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseLists(List<String> useLists) {
        this.useLists = useLists;
    }

    /**
     * A distinct type from the CircleListBean classes nested in the home and result beans. Code
     * that uses more than one must qualify the name, for example NewSearchMainBean.CircleListBean.
     */
    public static class CircleListBean {

        private String circleName;
        /**
         * leaguerSum is an int here, so it tops out at 2147483647, unlike the long of the same
         * name in NewHomeCircleTopBean.CircleListBean.
         */
        private int leaguerSum;
        private int circle_id;
        private String circleLogo;

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public int getLeaguerSum() {
            return leaguerSum;
        }

        public void setCircleLogo(String circleLogo) {
            this.circleLogo = circleLogo;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public void setLeaguerSum(int leaguerSum) {
            this.leaguerSum = leaguerSum;
        }
    }

    /**
     * trend is a bare int with no defined values here. The topic fields use snake_case, and their
     * accessors keep the underscore (getTopic_id, setTopic_name).
     */
    public static class TopicListBean {

        private int trend;
        private String topic_name;
        private String topic_icon;
        private int topic_id;

        public String getTopic_icon() {
            return topic_icon;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public int getTrend() {
            return trend;
        }

        public void setTopic_icon(String topic_icon) {
            this.topic_icon = topic_icon;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public void setTrend(int trend) {
            this.trend = trend;
        }
    }
}
