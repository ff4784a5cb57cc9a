package cn.net.vellazo.portal.bean;

public class PushInfoBean {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String badge;
        private String url;

        public String getBadge() {
            return badge;
        }

        public String getUrl() {
            return url;
        }
    }
}
