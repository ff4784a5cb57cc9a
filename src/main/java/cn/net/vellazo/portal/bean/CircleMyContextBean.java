/*
 * Holds one circle post as a mutable record: text and location strings, counts and yes/no states
 * kept as ints, one nested video record, and lists of nested image, topic and reply records. Each
 * member is a plain getter or setter with no checks, so ints start at 0, references start at null,
 * and a setter's argument is stored and later returned as the same reference. Counts such as
 * image_count and reply_count are fields of their own, apart from the lists they describe, and
 * nothing here keeps the two in step. The four static nested classes hold no link to an outer
 * instance and can be built alone.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleMyContextBean {

    private String title;           //动态主题
    private String position;        //发帖地点
    /**
     * A raw int with no constants or range check here, so whatever int is set comes back
     * unchanged, and it reads 0 when never set.
     */
    private int att_type;           //动态类型
    private String nickname;        //昵称
    private int admire_count;       //被赞数目
    private String short_content;   //动态内容
    /**
     * Stored apart from image_list: a record can hold image_count 3 with a two-item list, so a
     * loop over the list and this count can disagree.
     */
    private int image_count;        //图片数目
    /**
     * An int, while view_mode below is a String; they are separate fields and neither is derived
     * from the other here.
     */
    private int image_view_mode;    //图片排列方式
    private int collect_count;      //收藏数目
    /**
     * Kept as an int rather than a boolean, so it reads 0 until setCollected is called with
     * another value.
     */
    private int collected;          //收藏与否
    private String phone_model;     //手机类型
    /**
     * Like image_count, this is set on its own: it is not the size of reply_list, which may hold
     * fewer entries or be null.
     */
    private int reply_count;        //评论数
    /**
     * An int flag like collected and admired, and 0 until set.
     */
    private int trampled;           //是否踩过
    /**
     * Full text, stored apart from short_content; nothing here shortens one into the other.
     */
    private String content;
    private String view_mode;
    private String username;
    /**
     * A primitive int, so an absent id reads 0 rather than null.
     */
    private int tid;                //动态id
    private int admired;            //赞与否
    /**
     * The single nested video record, null until setVideo_info is called; callers that read it
     * must handle that null.
     */
    private VideoInfoBean video_info;
    private int uid;                //用户id
    private List<ImageListBean> image_list;     //图片列表
    private List<TopicListBean> topic_list;      //话题列表
    private List<ReplyListBean> reply_list;      //回复列表

    public int getAdmire_count() {
        return admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public int getCollect_count() {
        return collect_count;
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
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * record's list; null if never set.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public String getPosition() {
        return position;
    }

    public int getReply_count() {
        return reply_count;
    }

    /**
     * Same reference behaviour as getImage_list: the stored list, or null.
     */
    public List<ReplyListBean> getReply_list() {
        return reply_list;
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

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public int getTrampled() {
        return trampled;
    }

    public int getUid() {
        return uid;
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
     * Sets the count only; it does not look at admired, so setting admired to 1 leaves this count
     * as it was unless it is set too.
     */
    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    /**
     * Independent of setCollected in the same way: the caller must set each of the pair.
     */
    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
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
     * Stores the given list by reference and leaves image_count untouched.
     */
    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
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

    public void setTopic_list(List<TopicListBean> topic_list) {
        this.topic_list = topic_list;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public void setUid(int uid) {
        this.uid = uid;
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
     * One video attachment of the post; being static, it can be created without an outer record.
     */
    public static class VideoInfoBean {

        private int att_id;
        private String file_size_str;
        private String video_id;
        private String video_url;
        private String thumb_url;
        private String type;
        /**
         * The numeric size kept next to file_size_str; neither is computed from the other here, so
         * they can differ.
         */
        private int file_size;

        public int getAtt_id() {
            return att_id;
        }

        public int getFile_size() {
            return file_size;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getType() {
            return type;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * One image of the post with its URLs and pixel size.
     */
    public static class ImageListBean {

        private int att_id;
        private String thumb_url;
        private String type;
        /**
         * Width and height are ints that read 0 when never set, so a ratio width / height divides
         * by zero for such a record, and integer division gives 300 / 400 = 0.
         */
        private int width;
        private int file_size;
        private String file_size_str;
        private int height;
        private String image_url;

        public int getAtt_id() {
            return att_id;
        }

        public int getFile_size() {
            return file_size;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public int getHeight() {
            return height;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Pairs a topic id with its name; no lookup links the two here.
     */
    public static class TopicListBean {

        private String topic_name;
        private int topic_id;

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }

    /**
     * One reply shown with the post, with its own uid, username and nickname, separate from the
     * outer record's fields of the same names.
     */
    public static class ReplyListBean {

        private String content;
        /**
         * A primitive int, 0 when never set.
         */
        private int pid;
        private int uid;
        private String username;
        private String nickname;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPid() {
            return pid;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
