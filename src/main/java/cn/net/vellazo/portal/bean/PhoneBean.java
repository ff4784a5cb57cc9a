package cn.net.vellazo.portal.bean;

import java.util.List;

public class PhoneBean {
    private List<AppriseTagListBean> apprise_tag_list;
    private String corver;
    private String defeat_percent;
    private List<GiftsBean> gifts;
    private String product_name;
    private List<RankingListBean> ranking_list;

    public List<AppriseTagListBean> getApprise_tag_list() {
        return apprise_tag_list;
    }

    public String getCorver() {
        return corver;
    }

    public String getDefeat_percent() {
        return defeat_percent;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public String getProduct_name() {
        return product_name;
    }

    public List<RankingListBean> getRanking_list() {
        return ranking_list;
    }

    public static class GiftsBean {
        private String imageUrl;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class RankingListBean {
        private String name;
        private String ranking;

        public String getName() {
            return name;
        }

        public String getRanking() {
            return ranking;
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
}
