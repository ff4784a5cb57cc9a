package cn.net.vellazo.portal.bean;

import java.util.List;

public class SearchBean {
    private int cicleId;
    private List<HostCirclesBean> hostCircles;
    private List<HostTopicsBean> hostTopics;

    public int getCicleId() {
        return cicleId;
    }

    public List<HostCirclesBean> getHostCircles() {
        return hostCircles;
    }

    public List<HostTopicsBean> getHostTopics() {
        return hostTopics;
    }

    public static class HostCirclesBean {
        private String circleAbstract;
        private String circleId;
        private String circleLogo;
        private String circleName;

        public String getCircleAbstract() {
            return circleAbstract;
        }

        public String getCircleId() {
            return circleId;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }
    }

    public static class HostTopicsBean {
        private String topic_id;
        private String topic_name;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }
}
