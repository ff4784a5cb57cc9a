/*
 * Holds one recommendation item and lets Android carry it between components as a Parcelable. The
 * outer bean keeps the item's own fields plus a thread_list of ThreadList entries; each entry
 * repeats most of those fields and owns an image_list of ImageListBean and an optional
 * VideoInfoBean. Each of the four classes flattens itself in writeToParcel and rebuilds itself in
 * a protected constructor reached through its static CREATOR, and that constructor must read
 * exactly the sequence of types the write produced. Nested beans are written by their parent into
 * the same parcel, so a round trip of the outer bean carries the whole tree.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐接口返回的Model
 */
public class RecommendNewBean implements Parcelable {
    /**
     * 文章标题展示模式
     */
    private String view_mode;
    /**
     * 文章标题展示模式代号
     */
    private int view_mode_value;
    /**
     * 用户id
     */
    private int uid;
    /**
     * 用户名
     */
    private String username;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * 标题
     */
    private String title;
    /**
     * 圈子id
     */
    private int circle_id;
    /**
     * 圈子名
     */
    private String circle_name;
    /**
     * 圈子Logo
     */
    private String circle_logo;
    /**
     * 圈子分区名字
     */
    private String category_name;
    /**
     * 更新时间
     */
    private String pub_time;
    /**
     * Carried through the parcel as a plain int, written right after pub_time and read back at the
     * same position before image_count.
     */
    private int att_type;
    /**
     * 文章贴子图片数量
     */
    private int image_count;
    /**
     * 是否已点赞
     */
    private int admired;
    /**
     * 点赞数
     */
    private int admire_count;
    /**
     * 点赞额翻译
     */
    private String admire_count_str;
    /**
     * 是否已点踩
     */
    private int trampled;
    /**
     * 回复数
     */
    private int reply_count;
    /**
     * 文章id
     */
    private int tid;
    /**
     * 短文章内容
     */
    private String short_content;
    /**
     * 点击网页的地址
     */
    private String url;
    /**
     * 用户昵称
     */
    private String nick_name;
    /**
     * 收藏数
     */
    private int collected;
    /**
     * 文章内容
     */
    private String content;

    /**
     * 链接类型
     */
    private String link_mode;
    /**
     * gvod视频信息
     */
    private ThreadList.VideoInfoBean video_info;

    /**
     * Filled from a parcel through readList, so each element travels with its class name, unlike
     * ThreadList's image_list, which travels as a typed list without names.
     */
    private List<ThreadList.ImageListBean> image_list;
    /**
     * 贴子列表
     */
    List<ThreadList> thread_list;

    /**
     * Leaves every field at its Java default, with null references and zero ints; unlike a bean
     * rebuilt from a parcel, both lists stay null until a setter supplies them.
     */
    public RecommendNewBean() {
    }


    /**
     * Rebuilds the bean in exactly the order writeToParcel wrote it. That order differs from the
     * field declarations (tid is third) and from ThreadList's order, so a field that is added or
     * moved must go at the same position in both methods, or every later read gets the wrong type
     * or value.
     */
    protected RecommendNewBean(Parcel in) {
        view_mode = in.readString();
        view_mode_value = in.readInt();
        tid = in.readInt();
        uid = in.readInt();
        username = in.readString();
        avatar = in.readString();
        title = in.readString();
        circle_id = in.readInt();
        circle_name = in.readString();
        circle_logo = in.readString();
        category_name = in.readString();
        pub_time = in.readString();
        att_type = in.readInt();
        image_count = in.readInt();
        // readParcelable first reads the class name that writeParcelable stored, then finds
        // VideoInfoBean's CREATOR through this class loader; a null written by the sender comes
        // back as null, so an item without video keeps a null here.
        video_info = in.readParcelable(ThreadList.VideoInfoBean.class.getClassLoader());
        admired = in.readInt();
        admire_count = in.readInt();
        admire_count_str = in.readString();
        link_mode = in.readString();
        trampled = in.readInt();
        reply_count = in.readInt();
        // Both lists are created before readList fills them, so a bean rebuilt from a parcel
        // always has non-null lists, even when the sender's lists were null; an empty or null list
        // on the sending side arrives as an empty list.
        image_list = new ArrayList<>();
        in.readList(image_list, ThreadList.ImageListBean.class.getClassLoader());
        thread_list = new ArrayList<>();
        // Each ThreadList element is rebuilt by its own CREATOR, found through the class name
        // writeList stored and the class loader passed here, so the element's own constructor
        // decides its field order.
        in.readList(thread_list, ThreadList.class.getClassLoader());
        collected = in.readInt();
        short_content = in.readString();
        content = in.readString();
        nick_name = in.readString();
        url = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparceling the class,
     * so the name and modifiers must stay as they are.
     */
    public static final Creator<RecommendNewBean> CREATOR = new Creator<RecommendNewBean>() {
        @Override
        public RecommendNewBean createFromParcel(Parcel in) {
            return new RecommendNewBean(in);
        }

        @Override
        public RecommendNewBean[] newArray(int size) {
            return new RecommendNewBean[size];
        }
    };

    public int getAdmire_count() {
        return admire_count;
    }

    public String getAdmire_count_str() {
        return admire_count_str;
    }

    public int getAdmired() {
        return admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory_name() {
        return category_name;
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

    public int getCollected() {
        return collected;
    }

    public String getContent() {
        return content;
    }

    public int getImage_count() {
        return image_count;
    }

    /**
     * Returns the bean's own list, not a copy, so edits made through it change this bean and what
     * writeToParcel later sends.
     */
    public List<ThreadList.ImageListBean> getImage_list() {
        return image_list;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public String getShort_content() {
        return short_content;
    }

    /**
     * Same live reference as the field; it can be null on a bean made with the no-argument
     * constructor and never given a list.
     */
    public List<ThreadList> getThread_list() {
        return thread_list;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getTrampled() {
        return trampled;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Null when the item had no video, and it stays null after a parcel round trip because
     * writeParcelable and readParcelable both carry the null.
     */
    public ThreadList.VideoInfoBean getVideo_info() {
        return video_info;
    }

    public String getView_mode() {
        return view_mode;
    }

    public int getView_mode_value() {
        return view_mode_value;
    }

    /**
     * admire_count and admire_count_str are separate fields with separate setters; changing the
     * number here does not update the display string, so code that changes one has to set the
     * other too.
     */
    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public void setAdmire_count_str(String admire_count_str) {
        this.admire_count_str = admire_count_str;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up in this bean and in its next parcel.
     */
    public void setImage_list(List<ThreadList.ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    /**
     * Like setImage_list, keeps the caller's list itself; writeToParcel then writes whatever
     * elements the list holds at write time.
     */
    public void setThread_list(List<ThreadList> thread_list) {
        this.thread_list = thread_list;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo_info(ThreadList.VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public void setView_mode(String view_mode) {
        this.view_mode = view_mode;
    }

    public void setView_mode_value(int view_mode_value) {
        this.view_mode_value = view_mode_value;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only kind of special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them; the flags argument
     * i is passed on only to the nested video bean.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(view_mode);
        parcel.writeInt(view_mode_value);
        parcel.writeInt(tid);
        parcel.writeInt(uid);
        parcel.writeString(username);
        parcel.writeString(avatar);
        parcel.writeString(title);
        parcel.writeInt(circle_id);
        parcel.writeString(circle_name);
        parcel.writeString(circle_logo);
        parcel.writeString(category_name);
        parcel.writeString(pub_time);
        parcel.writeInt(att_type);
        parcel.writeInt(image_count);
        // writeParcelable records video_info's class name before the bean's own fields, which is
        // why the reader needs VideoInfoBean's class loader; a null value is written as a null
        // marker in place of a name.
        parcel.writeParcelable(video_info, i);
        parcel.writeInt(admired);
        parcel.writeInt(admire_count);
        parcel.writeString(admire_count_str);
        parcel.writeString(link_mode);
        parcel.writeInt(trampled);
        parcel.writeInt(reply_count);
        // writeList writes the element count and then each element as a tagged value;
        // ImageListBean and ThreadList are Parcelable, so each element goes out as its class name
        // followed by its own writeToParcel output.
        parcel.writeList(image_list);
        parcel.writeList(thread_list);
        parcel.writeInt(collected);
        parcel.writeString(short_content);
        parcel.writeString(content);
        parcel.writeString(nick_name);
        parcel.writeString(url);
    }

    /**
     * Describes one thread inside a recommendation. It repeats the outer fields except
     * view_mode_value and thread_list, so threads cannot nest further, and it parcels its images
     * as a typed list without class names.
     */
    public static class ThreadList implements Parcelable {

        /**
         * 文章标题展示模式
         */
        private String view_mode;
        /**
         * 文章id
         */
        private int tid;
        /**
         * 链接类型
         */
        private String link_mode;
        /**
         * 用户id
         */
        private int uid;
        /**
         * 用户名
         */
        private String username;
        /**
         * 用户头像
         */
        private String avatar;
        /**
         * 标题
         */
        private String title;
        /**
         * 圈子iD
         */
        private int circle_id;
        /**
         * 圈子名字
         */
        private String circle_name;
        /**
         * 圈子放的Logo
         */
        private String circle_logo;
        /**
         * 分区名字
         */
        private String category_name;
        /**
         * 发布时间
         */
        private String pub_time;
        private int att_type;
        /**
         * 图片数量
         */
        private int image_count;
        /**
         * gvod解析结果
         */
        private VideoInfoBean video_info;
        /**
         * 是否已点赞
         */
        private int admired;
        /**
         * 点赞数详细
         */
        private int admire_count;
        /**
         * 点赞数
         */
        private String admire_count_str;
        /**
         * 是否已点踩
         */
        private int trampled;
        /**
         * 回复数量
         */
        private int reply_count;
        /**
         * 用户昵称
         */
        private String nick_name;
        /**
         * 短文章内容
         */
        private String short_content;
        /**
         * 收藏数
         */
        private int collected;
        /**
         * 文章详细内容
         */
        private String content;
        /**
         * 点击网页地址
         */
        private String url;
        /**
         * 图片列表
         */
        private List<ImageListBean> image_list;

        /**
         * Leaves fields at Java defaults; image_list stays null until setImage_list is called.
         */
        public ThreadList() {
        }

        /**
         * Reads in the order ThreadList.writeToParcel writes, which differs from the outer bean.
         * Here link_mode is third, nick_name, short_content, collected, content and url follow
         * reply_count, and image_list comes last, so the outer constructor's order cannot be
         * copied here.
         */
        protected ThreadList(Parcel in) {
            view_mode = in.readString();
            tid = in.readInt();
            link_mode = in.readString();
            uid = in.readInt();
            username = in.readString();
            avatar = in.readString();
            title = in.readString();
            circle_id = in.readInt();
            circle_name = in.readString();
            circle_logo = in.readString();
            category_name = in.readString();
            pub_time = in.readString();
            att_type = in.readInt();
            image_count = in.readInt();
            // Same null handling as the outer bean: readParcelable returns null when a null video
            // was written.
            video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
            admired = in.readInt();
            admire_count = in.readInt();
            admire_count_str = in.readString();
            trampled = in.readInt();
            reply_count = in.readInt();
            nick_name = in.readString();
            short_content = in.readString();
            collected = in.readInt();
            content = in.readString();
            url = in.readString();
            // createTypedArrayList builds each element through ImageListBean.CREATOR without
            // reading class names, matching writeTypedList; it returns null when a null list was
            // written, so unlike the outer bean's lists this one can come back null.
            image_list = in.createTypedArrayList(ImageListBean.CREATOR);
        }

        /**
         * Used both when a ThreadList is the parcel's top-level object and when the outer bean's
         * readList meets a ThreadList element by its stored class name.
         */
        public static final Creator<ThreadList> CREATOR = new Creator<ThreadList>() {
            @Override
            public ThreadList createFromParcel(Parcel in) {
                return new ThreadList(in);
            }

            @Override
            public ThreadList[] newArray(int size) {
                return new ThreadList[size];
            }
        };

        public int getAdmire_count() {
            return admire_count;
        }

        public String getAdmire_count_str() {
            return admire_count_str;
        }

        public int getAdmired() {
            return admired;
        }

        public int getAtt_type() {
            return att_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCategory_name() {
            return category_name;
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

        public int getCollected() {
            return collected;
        }

        public String getContent() {
            return content;
        }

        public int getImage_count() {
            return image_count;
        }

        /**
         * Live list, possibly null after a round trip of a null list, so callers iterate it only
         * after a null check.
         */
        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPub_time() {
            return pub_time;
        }

        public int getReply_count() {
            return reply_count;
        }

        public String getShort_content() {
            return short_content;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public int getTrampled() {
            return trampled;
        }

        public int getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public VideoInfoBean getVideo_info() {
            return video_info;
        }

        public String getView_mode() {
            return view_mode;
        }

        /**
         * As in the outer bean, the number and admire_count_str are set independently; setting one
         * leaves the other unchanged.
         */
        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public void setAdmire_count_str(String admire_count_str) {
            this.admire_count_str = admire_count_str;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public void setAtt_type(int att_type) {
            this.att_type = att_type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCircle_id(int circle_id) {
            this.circle_id = circle_id;
        }

        public void setCircle_logo(String circle_logo) {
            this.circle_logo = circle_logo;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage_count(int image_count) {
            this.image_count = image_count;
        }

        public void setImage_list(List<ImageListBean> image_list) {
            this.image_list = image_list;
        }

        public void setLink_mode(String link_mode) {
            this.link_mode = link_mode;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrampled(int trampled) {
            this.trampled = trampled;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVideo_info(VideoInfoBean video_info) {
            this.video_info = video_info;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Counterpart of the Parcel constructor above; every write here must keep the same
         * position as its read there.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(view_mode);
            parcel.writeInt(tid);
            parcel.writeString(link_mode);
            parcel.writeInt(uid);
            parcel.writeString(username);
            parcel.writeString(avatar);
            parcel.writeString(title);
            parcel.writeInt(circle_id);
            parcel.writeString(circle_name);
            parcel.writeString(circle_logo);
            parcel.writeString(category_name);
            parcel.writeString(pub_time);
            parcel.writeInt(att_type);
            parcel.writeInt(image_count);
            // Passes the flags on, so the video bean is written under the same parcelable-write
            // flags as this thread.
            parcel.writeParcelable(video_info, i);
            parcel.writeInt(admired);
            parcel.writeInt(admire_count);
            parcel.writeString(admire_count_str);
            parcel.writeInt(trampled);
            parcel.writeInt(reply_count);
            parcel.writeString(nick_name);
            parcel.writeString(short_content);
            parcel.writeInt(collected);
            parcel.writeString(content);
            parcel.writeString(url);
            // writeTypedList writes the element count and then only each element's fields, with no
            // class names; the reader must therefore know the element type, which is why the
            // constructor reads this list with ImageListBean.CREATOR.
            parcel.writeTypedList(image_list);
        }

        /**
         * Describes one image attachment by id and two address strings; it holds no nested
         * objects, so its parcel form is just one int and two strings.
         */
        public static class ImageListBean implements Parcelable {

            /**
             * 附件id
             */
            private int att_id;
            /**
             * 缩略图地址
             */
            private String thumb_url;
            /**
             * 图片地址
             */
            private String image_url;


            public ImageListBean() {
            }

            /**
             * Reads att_id, thumb_url and image_url in the order writeToParcel writes them;
             * reordering either side swaps the two address strings without any error.
             */
            protected ImageListBean(Parcel in) {
                att_id = in.readInt();
                thumb_url = in.readString();
                image_url = in.readString();
            }

            public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
                @Override
                public ImageListBean createFromParcel(Parcel in) {
                    return new ImageListBean(in);
                }

                @Override
                public ImageListBean[] newArray(int size) {
                    return new ImageListBean[size];
                }
            };

            /**
             * Plain accessor; the id is the int written first in the parcel.
             */
            public int getAtt_id() {
                return att_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            /**
             * The setters change only this bean; a list that holds it sees the change because it
             * holds the same object.
             */
            public void setAtt_id(int att_id) {
                this.att_id = att_id;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            /**
             * Returns 0 because the bean holds only an int and strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the int first and then the two strings, the order the Parcel constructor
             * expects.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(att_id);
                parcel.writeString(thumb_url);
                parcel.writeString(image_url);
            }
        }

        /**
         * Describes a video attachment. file_size and file_size_str are independent fields, so
         * setting one never recalculates the other, and both travel separately in the parcel.
         */
        public static class VideoInfoBean implements Parcelable {
            /**
             * 付件的iD
             */
            private int att_id;
            /**
             * 视频缩略图
             */
            private String thumb_url;
            /**
             * 视频地址
             */
            private String video_url;
            /**
             * 文件大小
             */
            private int file_size;
            /**
             * 文件大小翻译
             */
            private String file_size_str;


            public VideoInfoBean() {
            }

            /**
             * Reads att_id, thumb_url, video_url, file_size and file_size_str in the order
             * writeToParcel writes them; the two strings in the middle would swap silently if
             * either side changed order.
             */
            protected VideoInfoBean(Parcel in) {
                att_id = in.readInt();
                thumb_url = in.readString();
                video_url = in.readString();
                file_size = in.readInt();
                file_size_str = in.readString();
            }

            /**
             * Found by readParcelable through the class name that writeParcelable stored, whether
             * the video hangs off the outer bean or off a ThreadList.
             */
            public static final Creator<VideoInfoBean> CREATOR = new Creator<VideoInfoBean>() {
                @Override
                public VideoInfoBean createFromParcel(Parcel in) {
                    return new VideoInfoBean(in);
                }

                @Override
                public VideoInfoBean[] newArray(int size) {
                    return new VideoInfoBean[size];
                }
            };

            public int getAtt_id() {
                return att_id;
            }

            /**
             * Plain int accessor; the matching display text is kept apart in file_size_str.
             */
            public int getFile_size() {
                return file_size;
            }

            public String getFile_size_str() {
                return file_size_str;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setAtt_id(int att_id) {
                this.att_id = att_id;
            }

            /**
             * Updates only the number; file_size_str keeps its old text until setFile_size_str is
             * called.
             */
            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public void setFile_size_str(String file_size_str) {
                this.file_size_str = file_size_str;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Returns 0 because the bean holds only ints and strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the five fields in declaration order, the same order the Parcel constructor
             * reads them.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(att_id);
                parcel.writeString(thumb_url);
                parcel.writeString(video_url);
                parcel.writeInt(file_size);
                parcel.writeString(file_size_str);
            }
        }
    }
}
