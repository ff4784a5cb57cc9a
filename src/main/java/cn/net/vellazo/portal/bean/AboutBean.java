package cn.net.vellazo.portal.bean;

import java.util.List;

public class AboutBean {
    public String RecentUseListBean;
    private List<ProductListBean> product_list;
    private String recent_use_list;
    private List<ThreadListBean> thread_list;
    private List<UserListBean> user_list;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public String getRecent_use_list() {
        return recent_use_list;
    }

    public List<ThreadListBean> getThread_list() {
        return thread_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean {
        private String avatar;
        private String phone_model;
        private String related_link;
        private String user_title;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getPhone_model() {
            return phone_model;
        }

        public String getRelated_link() {
            return related_link;
        }

        public String getUser_title() {
            return user_title;
        }

        public String getUsername() {
            return username;
        }
    }

    public static class ProductListBean {
        private String product_cover;
        private String product_desc;
        private String product_name;
        private String related_link;

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRelated_link() {
            return related_link;
        }
    }

    public static class ThreadListBean {
        private String avatar;
        private String category_logo;
        private String category_name;
        private String circle_name;
        private String cover;
        private String pub_time;
        private String related_link;
        private String replies;
        private String title;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCategory_logo() {
            return category_logo;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getCover() {
            return cover;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getRelated_link() {
            return related_link;
        }

        public String getReplies() {
            return replies;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }
    }

    public static class RecentUseListBean {
        private String icon;
        private String related_link;
        private String tag_type;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getRelated_link() {
            return related_link;
        }

        public String getTag_type() {
            return tag_type;
        }

        public String getTitle() {
            return title;
        }
    }
}
