package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.List;

public class MainCircleBean {
    private List<CircleBean> list;

    public List<CircleBean> getList() {
        return list;
    }

    public static class ImgListBean {
        private List<ImgListBean.IconsBean> icons;
        private String img;

        public List<ImgListBean.IconsBean> getIcons() {
            return icons;
        }

        public String getImg() {
            return img;
        }

        public static class IconsBean {
            private String img;
            private String jumpUrl;
            private String notice;
            private int redNum;
            private String title;

            public String getImg() {
                return img;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getNotice() {
                return notice;
            }

            public int getRedNum() {
                return redNum;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class CircleBean implements IViewItem {
        private String circleAbstract;
        private String circleCountTips;
        private String circleLogo;
        private String circleName;
        private String createTime;
        private int id;
        private String image;
        private int itemType;
        private String leaguerTop;
        private boolean login;
        private List<MainCircleRecordBean> mainCircleRecordBeanList;
        private List<ImgListBean.IconsBean> mainRecommendBeanList;
        private String name;
        private String privateCircle;
        private List<CircleBean.RolesBean> roles;
        private int threadNum;
        private String threadTtile;

        public String getCircleAbstract() {
            return circleAbstract;
        }

        public String getCircleCountTips() {
            return circleCountTips;
        }

        public void setCircleCountTips(String circleCountTips) {
            this.circleCountTips = circleCountTips;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLeaguerTop() {
            return leaguerTop;
        }

        public void setLeaguerTop(String leaguerTop) {
            this.leaguerTop = leaguerTop;
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public List<MainCircleRecordBean> getMainCircleRecordBeanList() {
            return mainCircleRecordBeanList;
        }

        public void setMainCircleRecordBeanList(List<MainCircleRecordBean> mainCircleRecordBeanList) {
            this.mainCircleRecordBeanList = mainCircleRecordBeanList;
        }

        public List<ImgListBean.IconsBean> getMainRecommendBeanList() {
            return mainRecommendBeanList;
        }

        public void setMainRecommendBeanList(List<ImgListBean.IconsBean> mainRecommendBeanList) {
            this.mainRecommendBeanList = mainRecommendBeanList;
        }

        public String getName() {
            return name;
        }

        public String getPrivateCircle() {
            return privateCircle;
        }

        public List<CircleBean.RolesBean> getRoles() {
            return roles;
        }

        public int getThreadNum() {
            return threadNum;
        }

        public String getThreadTtile() {
            return threadTtile;
        }

        @Override
        public int getIViewItemType() {
            return itemType;
        }

        public static class RolesBean {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
