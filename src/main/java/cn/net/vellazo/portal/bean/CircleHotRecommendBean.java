package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleHotRecommendBean {
    private List<HotRecommendListBean> hotRecommendList;
    private List<SocialCircleListsBean> socialCircleLists;

    public List<HotRecommendListBean> getHotRecommendList() {
        return hotRecommendList;
    }

    public List<SocialCircleListsBean> getSocialCircleLists() {
        return socialCircleLists;
    }

    public static class HotRecommendListBean {
        private String jumpUrl;
        private String url;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class SocialCircleListsBean {
        private String circleAbstract;
        private String circleLogo;
        private String circleName;
        private String circleStatus;
        private int id;
        private String notice;

        public String getCircleAbstract() {
            return circleAbstract;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCircleStatus() {
            return circleStatus;
        }

        public int getId() {
            return id;
        }

        public String getNotice() {
            return notice;
        }
    }
}
