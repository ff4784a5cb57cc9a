/*
 * Models a named group that holds a list of circles, where each circle holds a list of categories,
 * as three nested holders with accessors only. Field and accessor names keep their underscores, so
 * anything that binds by name sees group_name, circle_list and the rest exactly as written, and
 * renaming a field changes the name it matches. Lists are stored and returned by reference with no
 * copying or null replacement, so a list that was never set stays null and callers should check it
 * before iterating.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class SelectCircleBean {

    private String group_name;
    private List<CircleListBean> circle_list;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<CircleListBean> getCircle_list() {
        return circle_list;
    }

    public void setCircle_list(List<CircleListBean> circle_list) {
        this.circle_list = circle_list;
    }

    /**
     * Because this class is static nested, an instance can be created without an enclosing
     * SelectCircleBean.
     */
    public static class CircleListBean {

        private String circle_desc;
        private int circle_id;
        private String circle_logo;
        private String circle_name;
        /**
         * is_join is an int rather than a boolean. This class gives its values no meaning, and it
         * reads 0 when never set.
         */
        private int is_join;
        private List<CategoryListBean> category_list;

        public String getCircle_desc() {
            return circle_desc;
        }

        public void setCircle_desc(String circle_desc) {
            this.circle_desc = circle_desc;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public String getCircle_logo() {
            return circle_logo;
        }

        public void setCircle_logo(String circle_logo) {
            this.circle_logo = circle_logo;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public static class CategoryListBean {

            private int category_id;
            private String category_name;
            /**
             * view_mode is free text, and nothing here restricts which values it may take.
             */
            private String view_mode;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getView_mode() {
                return view_mode;
            }

            public void setView_mode(String view_mode) {
                this.view_mode = view_mode;
            }
        }
    }
}
