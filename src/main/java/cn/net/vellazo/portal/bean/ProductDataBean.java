package cn.net.vellazo.portal.bean;

import java.util.List;

public class ProductDataBean {
    private List<ContentListBean> content_list;
    private String view_mode;

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    public String getView_mode() {
        return view_mode;
    }

    public static class ContentListBean {
        private String cover;
        private int id;
        private String initial;
        private String name;
        private String url;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getInitial() {
            return initial;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
