package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AboutBean {
    private List<ProductListBean> product_list;
    private List<RecentUseListBean> recent_use_list;
    private List<ThreadListBean> thread_list;
    private List<UserListBean> user_list;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public List<RecentUseListBean> getRecent_use_list() {
        return recent_use_list;
    }

    public List<ThreadListBean> getThread_list() {
        return thread_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean implements Parcelable {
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

        public UserListBean() {
        }

        protected UserListBean(Parcel in) {
            avatar = in.readString();
            phone_model = in.readString();
            related_link = in.readString();
            user_title = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(phone_model);
            dest.writeString(related_link);
            dest.writeString(user_title);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel in) {
                return new UserListBean(in);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };
    }

    public static class ProductListBean implements Parcelable {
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

        public ProductListBean() {
        }

        protected ProductListBean(Parcel in) {
            product_cover = in.readString();
            product_desc = in.readString();
            product_name = in.readString();
            related_link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_cover);
            dest.writeString(product_desc);
            dest.writeString(product_name);
            dest.writeString(related_link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
            @Override
            public ProductListBean createFromParcel(Parcel in) {
                return new ProductListBean(in);
            }

            @Override
            public ProductListBean[] newArray(int size) {
                return new ProductListBean[size];
            }
        };
    }

    public static class ThreadListBean implements Parcelable {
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

        public ThreadListBean() {
        }

        protected ThreadListBean(Parcel in) {
            avatar = in.readString();
            category_logo = in.readString();
            category_name = in.readString();
            circle_name = in.readString();
            cover = in.readString();
            pub_time = in.readString();
            related_link = in.readString();
            replies = in.readString();
            title = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(category_logo);
            dest.writeString(category_name);
            dest.writeString(circle_name);
            dest.writeString(cover);
            dest.writeString(pub_time);
            dest.writeString(related_link);
            dest.writeString(replies);
            dest.writeString(title);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ThreadListBean> CREATOR = new Creator<ThreadListBean>() {
            @Override
            public ThreadListBean createFromParcel(Parcel in) {
                return new ThreadListBean(in);
            }

            @Override
            public ThreadListBean[] newArray(int size) {
                return new ThreadListBean[size];
            }
        };
    }

    public static class RecentUseListBean implements Parcelable {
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

        public RecentUseListBean() {
        }

        protected RecentUseListBean(Parcel in) {
            icon = in.readString();
            related_link = in.readString();
            tag_type = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(related_link);
            dest.writeString(tag_type);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecentUseListBean> CREATOR = new Creator<RecentUseListBean>() {
            @Override
            public RecentUseListBean createFromParcel(Parcel in) {
                return new RecentUseListBean(in);
            }

            @Override
            public RecentUseListBean[] newArray(int size) {
                return new RecentUseListBean[size];
            }
        };
    }
}
