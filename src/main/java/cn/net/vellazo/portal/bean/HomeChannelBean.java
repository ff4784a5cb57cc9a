package cn.net.vellazo.portal.bean;

import java.util.List;

public class HomeChannelBean {
    private int id;
    private int is_new;
    private String name;
    private int style;
    private List<SubTabBean> subTab;
    private int type;
    private String url;

    public int getId() {
        return id;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public List<SubTabBean> getSubTab() {
        return subTab;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public static class SubTabBean {
        private boolean check;
        private int id;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
