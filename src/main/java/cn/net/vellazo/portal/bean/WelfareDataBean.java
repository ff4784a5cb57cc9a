package cn.net.vellazo.portal.bean;

import java.util.List;

public class WelfareDataBean {
    private List<ContentListBean> content_list;
    private String cover;
    private String desc1;
    private String join_count;
    private String prize_stock_overplus_count;
    private int status;
    private String title;
    private String type_name;
    private TypeStyleBean type_style;
    private String url;
    private int view_mode;

    public List<ContentListBean> getContent_list() {
        return content_list;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getJoin_count() {
        return join_count;
    }

    public String getPrize_stock_overplus_count() {
        return prize_stock_overplus_count;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public TypeStyleBean getType_style() {
        return type_style;
    }

    public String getUrl() {
        return url;
    }

    public int getView_mode() {
        return view_mode;
    }

    public static class ContentListBean {
        private String cover;
        private String marked_price;
        private String stock_overplus_count;
        private String title;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getMarked_price() {
            return marked_price;
        }

        public String getStock_overplus_count() {
            return stock_overplus_count;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TypeStyleBean {
        private String bg_color;
        private String color;

        public String getBg_color() {
            return bg_color;
        }

        public String getColor() {
            return color;
        }
    }
}
