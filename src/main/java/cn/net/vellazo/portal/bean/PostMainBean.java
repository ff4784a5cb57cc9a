package cn.net.vellazo.portal.bean;

import java.util.List;

public class PostMainBean {
    private CalendarInfoBean calendar_info;
    private List<FunctionListBean> function_list;

    public CalendarInfoBean getCalendar_info() {
        return calendar_info;
    }

    public List<FunctionListBean> getFunction_list() {
        return function_list;
    }

    public static class FunctionListBean {
        private String code;
        private String icon;
        private String name;

        public FunctionListBean(String code, String icon, String name) {
            this.code = code;
            this.icon = icon;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public static class CalendarInfoBean {
        private String chinese_calendar;
        private int circle_id;
        private String circle_logo;
        private String circle_name;
        private String cover;
        private String date;
        private String month;
        private String week;
        private String year;

        public String getChinese_calendar() {
            return chinese_calendar;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public String getCircle_logo() {
            return circle_logo;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getCover() {
            return cover;
        }

        public String getDate() {
            return date;
        }

        public String getMonth() {
            return month;
        }

        public String getWeek() {
            return week;
        }

        public String getYear() {
            return year;
        }
    }
}
