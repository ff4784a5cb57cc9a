package cn.net.vellazo.portal.bean;

import java.util.List;

public class SearchResultBean {
    private List<CircleListBean> circle_list;
    private String hit_url;
    private int is_hit;
    private List<PostListBean> post_list;
    private List<ProductListBean> product_list;
    private List<TopicListBean> topic_list;
    private List<UserListBean> user_list;

    public List<CircleListBean> getCircle_list() {
        return circle_list;
    }

    public String getHit_url() {
        return hit_url;
    }

    public int getIs_hit() {
        return is_hit;
    }

    public List<PostListBean> getPost_list() {
        return post_list;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class PostListBean {
        private String author_username;
        private String link_mode;
        private int post_admire;
        private String post_cover;
        private String post_id;
        private String post_replies;
        private String post_title;
        private String pub_time;
        private String user_portrait;

        public String getAuthor_username() {
            return author_username;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public int getPost_admire() {
            return post_admire;
        }

        public String getPost_cover() {
            return post_cover;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getPost_replies() {
            return post_replies;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getUser_portrait() {
            return user_portrait;
        }
    }

    public static class CircleListBean {
        private String circle_desc;
        private String circle_id;
        private String circle_logo;
        private String circle_name;

        public String getCircle_desc() {
            return circle_desc;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_logo() {
            return circle_logo;
        }

        public String getCircle_name() {
            return circle_name;
        }
    }

    public static class ProductListBean {
        private String camera;
        private int circle_id;
        private float grade;
        private String main_screen_size;
        private String os;
        private String product_cover;
        private String product_id;
        private String product_name;

        public String getCamera() {
            return camera;
        }

        public int getCircle_id() {
            return circle_id;
        }

        public float getGrade() {
            return grade;
        }

        public String getMain_screen_size() {
            return main_screen_size;
        }

        public String getOs() {
            return os;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }
    }

    public static class TopicListBean {
        private String topic_id;
        private String topic_name;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }

    public static class UserListBean {
        private int is_fan;
        private long user_id;
        private String user_nick_name;
        private String user_phone_model;
        private String user_portrait;

        public int getIs_fan() {
            return is_fan;
        }

        public void setIs_fan(int is_fan) {
            this.is_fan = is_fan;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_phone_model() {
            return user_phone_model;
        }

        public String getUser_portrait() {
            return user_portrait;
        }
    }
}
