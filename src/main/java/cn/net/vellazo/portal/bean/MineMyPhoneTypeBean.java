package cn.net.vellazo.portal.bean;

import java.util.List;

public class MineMyPhoneTypeBean {
    private List<AppriseTagListBean> apprise_tag_list;
    private CommentInfoBean comment_info;
    private int comment_status;
    private String corver;
    private String defeat_percent;
    private int product_id;
    private String product_name;
    private List<RankingListBean> ranking_list;
    private List<ServiceBean> service;

    public List<AppriseTagListBean> getApprise_tag_list() {
        return apprise_tag_list;
    }

    public CommentInfoBean getComment_info() {
        return comment_info;
    }

    public int getComment_status() {
        return comment_status;
    }

    public String getCorver() {
        return corver;
    }

    public String getDefeat_percent() {
        return defeat_percent;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public static class ServiceBean {
        private String icon;
        private String name;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class AppriseTagListBean {
        private String tag_name;
        private String users;

        public String getTag_name() {
            return tag_name;
        }

        public String getUsers() {
            return users;
        }
    }

    public static class RankingListBean {
        private String icon;
        private String name;
        private String ranking;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRanking() {
            return ranking;
        }
    }

    public static class CommentInfoBean {
        private String content;
        private int grade;
        private String time;

        public String getContent() {
            return content;
        }

        public int getGrade() {
            return grade;
        }

        public String getTime() {
            return time;
        }
    }
}
