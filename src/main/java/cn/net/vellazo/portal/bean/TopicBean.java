package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class TopicBean {
    private int allow_op;
    private String category_name;
    private List<ContentListBeanX> content_list;
    private int content_view_type;
    private String description;
    private int followed;
    private String original_link;
    private String replies;
    private String tid;
    private int topic_id;
    private List<TopicListBean> topic_list;
    private String topic_logo;
    private String topic_name;
    private String views;

    public int getAllow_op() {
        return allow_op;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<ContentListBeanX> getContent_list() {
        return content_list;
    }

    public int getContent_view_type() {
        return content_view_type;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public String getReplies() {
        return replies;
    }

    public String getTid() {
        return tid;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getViews() {
        return views;
    }

    public static class ContentListBeanX {
        private List<ContentListBeanX.MediaBean> asc_list;
        private List<NewTopicBean.TopListBean.ContentListBean> content_list;
        private List<ContentListBeanX.MediaBean> desc_list;
        private List<ContentListBeanX.ItemListBean> item_list;
        private List<ContentListBeanX.ProductListBean> product_list;
        private String short_review;
        private String title;
        private String view_mode;
        private int vote_id;
        private int vote_status;

        public List<ContentListBeanX.MediaBean> getAsc_list() {
            return asc_list;
        }

        public List<NewTopicBean.TopListBean.ContentListBean> getContent_list() {
            return content_list;
        }

        public List<ContentListBeanX.MediaBean> getDesc_list() {
            return desc_list;
        }

        public List<ContentListBeanX.ItemListBean> getItem_list() {
            return item_list;
        }

        public List<ContentListBeanX.ProductListBean> getProduct_list() {
            return product_list;
        }

        public String getShort_review() {
            return short_review;
        }

        public String getTitle() {
            return title;
        }

        public String getView_mode() {
            return view_mode;
        }

        public int getVote_id() {
            return vote_id;
        }

        public int getVote_status() {
            return vote_status;
        }

        public static class ThreadListBean {
            private int reply_count;
            private int tid;

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            public int getTid() {
                return tid;
            }
        }

        public static class ProductListBean {
            private String cover;
            private String product_name;
            private String ranking;

            public String getCover() {
                return cover;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getRanking() {
                return ranking;
            }
        }

        public static class MediaBean {
            private String icon;
            private String source;
            private String time;
            private String title;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getSource() {
                return source;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ItemListBean {
            private int item_id;
            private String percent;
            private String percent_str;
            private String title;
            private int votes;

            public int getItem_id() {
                return item_id;
            }

            public String getPercent() {
                return percent;
            }

            public String getPercent_str() {
                return percent_str;
            }

            public String getTitle() {
                return title;
            }

            public int getVotes() {
                return votes;
            }
        }
    }

    public static class TopicListBean implements Parcelable {
        private int topic_id;
        private String topic_name;

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public TopicListBean() {
        }

        protected TopicListBean(Parcel in) {
            topic_id = in.readInt();
            topic_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(topic_id);
            dest.writeString(topic_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TopicListBean> CREATOR = new Creator<TopicListBean>() {
            @Override
            public TopicListBean createFromParcel(Parcel in) {
                return new TopicListBean(in);
            }

            @Override
            public TopicListBean[] newArray(int size) {
                return new TopicListBean[size];
            }
        };
    }
}
