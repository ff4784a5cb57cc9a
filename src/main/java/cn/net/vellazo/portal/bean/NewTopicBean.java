/*
 * Holds a topic's data as a tree of plain beans that can be passed between Android components by
 * flattening them into a Parcel. NewTopicBean carries scalar topic fields plus two lists, one of
 * TopListBean and one of ContentListBeanX. TopListBean in turn holds four lists of small leaf
 * beans, and ContentListBeanX holds PostBean values. Each class writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same order, and nested lists are rebuilt
 * through each element type's CREATOR. Getters and setters hand out and store references directly,
 * so callers share the lists with the bean.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the tree. An instance comes either from the no-argument constructor, with every int at 0
 * and every reference null until setters run, or from CREATOR when a Parcel is read back.
 */
public class NewTopicBean implements Parcelable {
    private int topic_id;
    private String topic_name;
    private String short_review;
    private String category_name;
    private String bg_color;
    private String topic_logo;
    private int content_view_type;
    private int show_replies;
    private int show_related_threads;
    private int followed;
    private int views;
    private int replies;
    private String description;
    private int tid;
    private String original_link;
    private String pub_time;
    private int allow_op;
    private int permit_posting;
    private int permit_reply;
    private int allow_choice_circle;
    /**
     * Written with writeTypedList, so a null list survives the round trip as null rather than
     * turning into an empty list; its elements are TopListBean.
     */
    private List<TopListBean> top_list;
    /**
     * Distinct from TopListBean.content_list, which holds ContentListBean; this list holds
     * ContentListBeanX, and its entries are rebuilt through ContentListBeanX.CREATOR.
     */
    private List<ContentListBeanX> content_list;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getShort_review() {
        return short_review;
    }

    public void setShort_review(String short_review) {
        this.short_review = short_review;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public void setTopic_logo(String topic_logo) {
        this.topic_logo = topic_logo;
    }

    public int getContent_view_type() {
        return content_view_type;
    }

    public void setContent_view_type(int content_view_type) {
        this.content_view_type = content_view_type;
    }

    public int getShow_replies() {
        return show_replies;
    }

    public void setShow_replies(int show_replies) {
        this.show_replies = show_replies;
    }

    public int getShow_related_threads() {
        return show_related_threads;
    }

    public void setShow_related_threads(int show_related_threads) {
        this.show_related_threads = show_related_threads;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getOriginal_link() {
        return original_link;
    }

    public void setOriginal_link(String original_link) {
        this.original_link = original_link;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getAllow_op() {
        return allow_op;
    }

    public void setAllow_op(int allow_op) {
        this.allow_op = allow_op;
    }

    public int getPermit_posting() {
        return permit_posting;
    }

    public void setPermit_posting(int permit_posting) {
        this.permit_posting = permit_posting;
    }

    public int getPermit_reply() {
        return permit_reply;
    }

    public void setPermit_reply(int permit_reply) {
        this.permit_reply = permit_reply;
    }

    public int getAllow_choice_circle() {
        return allow_choice_circle;
    }

    public void setAllow_choice_circle(int allow_choice_circle) {
        this.allow_choice_circle = allow_choice_circle;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes what
     * writeToParcel will later flatten. It is null for a bean built with the no-argument
     * constructor and never given a list, or for one read from a Parcel where the list was null.
     */
    public List<TopListBean> getTop_list() {
        return top_list;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it are visible
     * through this bean and are parceled with it.
     */
    public void setTop_list(List<TopListBean> top_list) {
        this.top_list = top_list;
    }

    /**
     * Same sharing rule as getTop_list: the returned list is the bean's own and may be null.
     */
    public List<ContentListBeanX> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<ContentListBeanX> content_list) {
        this.content_list = content_list;
    }


    /**
     * Leaves every int at 0 and every String and list null; callers fill the bean through setters
     * before using or parceling it.
     */
    public NewTopicBean() {
    }

    /**
     * Rebuilds a bean from a Parcel positioned at data written by writeToParcel. A Parcel carries
     * no field names, so reads must follow the write order exactly: swapping the reads of
     * topic_name and short_review would silently put each string in the other's field, and reading
     * an int where a String was written shifts every later field. A new field must be added at the
     * same position here and in writeToParcel.
     */
    protected NewTopicBean(Parcel in) {
        this.topic_id = in.readInt();
        this.topic_name = in.readString();
        this.short_review = in.readString();
        this.category_name = in.readString();
        this.bg_color = in.readString();
        this.topic_logo = in.readString();
        this.content_view_type = in.readInt();
        this.show_replies = in.readInt();
        this.show_related_threads = in.readInt();
        this.followed = in.readInt();
        this.views = in.readInt();
        this.replies = in.readInt();
        this.description = in.readString();
        this.tid = in.readInt();
        this.original_link = in.readString();
        this.pub_time = in.readString();
        this.allow_op = in.readInt();
        this.permit_posting = in.readInt();
        this.permit_reply = in.readInt();
        this.allow_choice_circle = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList; a count of -1 yields
        // null, otherwise it builds that many TopListBean through the CREATOR. For example, a null
        // top_list and a two-item content_list are written as -1, then 2 followed by both items,
        // and read back as null and a two-element list.
        this.top_list = in.createTypedArrayList(TopListBean.CREATOR);
        this.content_list = in.createTypedArrayList(ContentListBeanX.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of this bean's own fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.topic_id);
        parcel.writeString(this.topic_name);
        parcel.writeString(this.short_review);
        parcel.writeString(this.category_name);
        parcel.writeString(this.bg_color);
        parcel.writeString(this.topic_logo);
        parcel.writeInt(this.content_view_type);
        parcel.writeInt(this.show_replies);
        parcel.writeInt(this.show_related_threads);
        parcel.writeInt(this.followed);
        parcel.writeInt(this.views);
        parcel.writeInt(this.replies);
        parcel.writeString(this.description);
        parcel.writeInt(this.tid);
        parcel.writeString(this.original_link);
        parcel.writeString(this.pub_time);
        parcel.writeInt(this.allow_op);
        parcel.writeInt(this.permit_posting);
        parcel.writeInt(this.permit_reply);
        parcel.writeInt(this.allow_choice_circle);
        parcel.writeTypedList(this.top_list);
        parcel.writeTypedList(this.content_list);
    }

    /**
     * Parcel looks up this static field to recreate instances. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Parcelable.Creator<NewTopicBean> CREATOR = new Parcelable.Creator<NewTopicBean>() {
        @Override
        public NewTopicBean createFromParcel(Parcel parcel) {
            return new NewTopicBean(parcel);
        }

        @Override
        public NewTopicBean[] newArray(int i) {
            return new NewTopicBean[i];
        }
    };

    /**
     * One block of a topic's top_list. It is a static nested class, so it can be created without a
     * NewTopicBean instance. Besides scalar fields it carries four lists, each of a different leaf
     * type, written and read in the order banner, item, content, topic.
     */
    public static class TopListBean implements Parcelable {
        private String view_mode;
        private String title;
        private int vote_id;
        private int vote_status;
        private int is_more ;
        private String vote_name;
        private int max_opt_count;
        private int count;
        private int data_id;
        /**
         * Like the other three lists here, it may be null and is parceled with writeTypedList, so
         * null stays null after a round trip.
         */
        private List<BannerListBean> banner_list;
        private List<ItemListBean> item_list;
        private List<ContentListBean> content_list;
        private List<TopicListBean> topic_list;

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVote_id() {
            return vote_id;
        }

        public void setVote_id(int vote_id) {
            this.vote_id = vote_id;
        }

        public int getVote_status() {
            return vote_status;
        }

        public void setVote_status(int vote_status) {
            this.vote_status = vote_status;
        }

        public int getIs_more() {
            return is_more;
        }

        public void setIs_more(int is_more) {
            this.is_more = is_more;
        }

        public String getVote_name() {
            return vote_name;
        }

        public void setVote_name(String vote_name) {
            this.vote_name = vote_name;
        }

        public int getMax_opt_count() {
            return max_opt_count;
        }

        public void setMax_opt_count(int max_opt_count) {
            this.max_opt_count = max_opt_count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getData_id() {
            return data_id;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }


        /**
         * Leaves ints at 0 and strings and all four lists null.
         */
        public TopListBean() {
        }

        /**
         * Reads in the order writeToParcel writes: strings and ints interleaved, then the four
         * lists. Each list uses the CREATOR of its own element type, so swapping two
         * createTypedArrayList calls would parse ItemListBean data as BannerListBean, for example,
         * and misread every value after it.
         */
        protected TopListBean(Parcel in) {
            this.view_mode = in.readString();
            this.title = in.readString();
            this.vote_id = in.readInt();
            this.vote_status = in.readInt();
            this.is_more = in.readInt();
            this.vote_name = in.readString();
            this.max_opt_count = in.readInt();
            this.count = in.readInt();
            this.data_id = in.readInt();
            this.banner_list = in.createTypedArrayList(BannerListBean.CREATOR);
            this.item_list = in.createTypedArrayList(ItemListBean.CREATOR);
            this.content_list = in.createTypedArrayList(ContentListBean.CREATOR);
            this.topic_list = in.createTypedArrayList(TopicListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.view_mode);
            parcel.writeString(this.title);
            parcel.writeInt(this.vote_id);
            parcel.writeInt(this.vote_status);
            parcel.writeInt(this.is_more);
            parcel.writeString(this.vote_name);
            parcel.writeInt(this.max_opt_count);
            parcel.writeInt(this.count);
            parcel.writeInt(this.data_id);
            parcel.writeTypedList(this.banner_list);
            parcel.writeTypedList(this.item_list);
            parcel.writeTypedList(this.content_list);
            parcel.writeTypedList(this.topic_list);
        }

        /**
         * NewTopicBean's Parcel constructor passes this to createTypedArrayList to rebuild each
         * top_list element.
         */
        public static final Parcelable.Creator<TopListBean> CREATOR = new Parcelable.Creator<TopListBean>() {
            @Override
            public TopListBean createFromParcel(Parcel parcel) {
                return new TopListBean(parcel);
            }

            @Override
            public TopListBean[] newArray(int i) {
                return new TopListBean[i];
            }
        };

        /**
         * Leaf element of TopListBean.banner_list. It has no lists, so its Parcel layout is six
         * flat values.
         */
        public static class BannerListBean implements Parcelable {
            private int id;
            private String title;
            private String cover;
            private String video_url;
            private int att_type;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getAtt_type() {
                return att_type;
            }

            public void setAtt_type(int att_type) {
                this.att_type = att_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }


            public BannerListBean() {
            }

            /**
             * Reads int, String, String, String, int, String in that order, matching
             * writeToParcel. Strings written as null come back as null.
             */
            protected BannerListBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.cover = in.readString();
                this.video_url = in.readString();
                this.att_type = in.readInt();
                this.url = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(this.id);
                parcel.writeString(this.title);
                parcel.writeString(this.cover);
                parcel.writeString(this.video_url);
                parcel.writeInt(this.att_type);
                parcel.writeString(this.url);
            }

            /**
             * Referenced by TopListBean's Parcel constructor to rebuild banner_list.
             */
            public static final Parcelable.Creator<BannerListBean> CREATOR = new Parcelable.Creator<BannerListBean>() {
                @Override
                public BannerListBean createFromParcel(Parcel parcel) {
                    return new BannerListBean(parcel);
                }

                @Override
                public BannerListBean[] newArray(int i) {
                    return new BannerListBean[i];
                }
            };
        }

        /**
         * Leaf element of TopListBean.item_list. percent and percent_str are both kept as Strings
         * and carried unchanged; nothing in this class derives either of them from votes.
         */
        public static class ItemListBean implements Parcelable {
            private int item_id;
            private String title;
            private int votes;
            private String percent_str;
            private String percent;
            private String color;
            private int checked;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getVotes() {
                return votes;
            }

            public void setVotes(int votes) {
                this.votes = votes;
            }

            public String getPercent_str() {
                return percent_str;
            }

            public void setPercent_str(String percent_str) {
                this.percent_str = percent_str;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public ItemListBean() {
            }

            /**
             * Order is int, String, int, String, String, String, int, mirroring writeToParcel; the
             * three consecutive strings are the same type, so misordering them would not fail but
             * would swap their values.
             */
            protected ItemListBean(Parcel in) {
                this.item_id = in.readInt();
                this.title = in.readString();
                this.votes = in.readInt();
                this.percent_str = in.readString();
                this.percent = in.readString();
                this.color = in.readString();
                this.checked = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(this.item_id);
                parcel.writeString(this.title);
                parcel.writeInt(this.votes);
                parcel.writeString(this.percent_str);
                parcel.writeString(this.percent);
                parcel.writeString(this.color);
                parcel.writeInt(this.checked);
            }

            /**
             * Referenced by TopListBean's Parcel constructor to rebuild item_list.
             */
            public static final Parcelable.Creator<ItemListBean> CREATOR = new Parcelable.Creator<ItemListBean>() {
                @Override
                public ItemListBean createFromParcel(Parcel parcel) {
                    return new ItemListBean(parcel);
                }

                @Override
                public ItemListBean[] newArray(int i) {
                    return new ItemListBean[i];
                }
            };
        }

        /**
         * Leaf element of TopListBean.content_list with three strings only; it is a different type
         * from ContentListBeanX, which NewTopicBean.content_list uses.
         */
        public static class ContentListBean implements Parcelable {
            private String title;
            private String cover;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public ContentListBean() {
            }

            /**
             * Three readString calls in the order title, cover, url. Since all three are Strings,
             * a reordering here or in writeToParcel would go undetected and swap the values.
             */
            protected ContentListBean(Parcel in) {
                this.title = in.readString();
                this.cover = in.readString();
                this.url = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.title);
                parcel.writeString(this.cover);
                parcel.writeString(this.url);
            }

            /**
             * Referenced by TopListBean's Parcel constructor to rebuild content_list.
             */
            public static final Parcelable.Creator<ContentListBean> CREATOR = new Parcelable.Creator<ContentListBean>() {
                @Override
                public ContentListBean createFromParcel(Parcel parcel) {
                    return new ContentListBean(parcel);
                }

                @Override
                public ContentListBean[] newArray(int i) {
                    return new ContentListBean[i];
                }
            };
        }

        /**
         * Leaf element of TopListBean.topic_list. It repeats topic_id, topic_name and topic_logo
         * from NewTopicBean but carries only these four fields and none of the outer topic's
         * lists.
         */
        public static class TopicListBean implements Parcelable {
            private int topic_id;
            private String topic_name;
            private String topic_logo;
            private String topic_desc;

            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public String getTopic_logo() {
                return topic_logo;
            }

            public void setTopic_logo(String topic_logo) {
                this.topic_logo = topic_logo;
            }

            public String getTopic_desc() {
                return topic_desc;
            }

            public void setTopic_desc(String topic_desc) {
                this.topic_desc = topic_desc;
            }

            public TopicListBean() {
            }

            /**
             * Reads one int, then three Strings, matching the order in writeToParcel.
             */
            protected TopicListBean(Parcel in) {
                this.topic_id = in.readInt();
                this.topic_name = in.readString();
                this.topic_logo = in.readString();
                this.topic_desc = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(this.topic_id);
                parcel.writeString(this.topic_name);
                parcel.writeString(this.topic_logo);
                parcel.writeString(this.topic_desc);
            }

            /**
             * Referenced by TopListBean's Parcel constructor to rebuild topic_list.
             */
            public static final Parcelable.Creator<TopicListBean> CREATOR = new Parcelable.Creator<TopicListBean>() {
                @Override
                public TopicListBean createFromParcel(Parcel parcel) {
                    return new TopicListBean(parcel);
                }

                @Override
                public TopicListBean[] newArray(int i) {
                    return new TopicListBean[i];
                }
            };
        }
    }

    /**
     * Entry of NewTopicBean.content_list. It holds both a list of PostBean and a single PostBean,
     * and the two are parceled differently, the list by writeTypedList and the single value by
     * writeParcelable, so their read calls are not interchangeable.
     */
    public static class ContentListBeanX implements Parcelable {
        private String view_mode;
        private String title;
        private String thread_view_mode;
        private List<PostBean> thread_list;
        /**
         * Single PostBean written with writeParcelable, which also records the class name so that
         * readParcelable can find the matching CREATOR.
         */
        private PostBean thread;

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThread_view_mode() {
            return thread_view_mode;
        }

        public void setThread_view_mode(String thread_view_mode) {
            this.thread_view_mode = thread_view_mode;
        }

        public List<PostBean> getThread_list() {
            return thread_list;
        }

        public void setThread_list(List<PostBean> thread_list) {
            this.thread_list = thread_list;
        }

        /**
         * Returns the stored reference, which is null when no thread was set or when a null thread
         * was parceled.
         */
        public PostBean getThread() {
            return thread;
        }

        public void setThread(PostBean thread) {
            this.thread = thread;
        }


        /**
         * Leaves all five fields null.
         */
        public ContentListBeanX() {
        }

        /**
         * Reads three strings, then the PostBean list through PostBean.CREATOR, then the single
         * thread. readParcelable uses PostBean's class loader to resolve the class name that
         * writeParcelable recorded; a null thread reads back as null.
         */
        protected ContentListBeanX(Parcel in) {
            this.view_mode = in.readString();
            this.title = in.readString();
            this.thread_view_mode = in.readString();
            this.thread_list = in.createTypedArrayList(PostBean.CREATOR);
            this.thread = in.readParcelable(PostBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.view_mode);
            parcel.writeString(this.title);
            parcel.writeString(this.thread_view_mode);
            parcel.writeTypedList(this.thread_list);
            parcel.writeParcelable(this.thread, i);
        }

        /**
         * NewTopicBean's Parcel constructor passes this to createTypedArrayList to rebuild each
         * content_list element.
         */
        public static final Parcelable.Creator<ContentListBeanX> CREATOR = new Parcelable.Creator<ContentListBeanX>() {
            @Override
            public ContentListBeanX createFromParcel(Parcel parcel) {
                return new ContentListBeanX(parcel);
            }

            @Override
            public ContentListBeanX[] newArray(int i) {
                return new ContentListBeanX[i];
            }
        };
    }
}
