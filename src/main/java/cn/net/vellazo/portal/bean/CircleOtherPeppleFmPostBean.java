/*
 * Holds one post record with circle data attached, as a mutable set of scalar fields, loosely
 * typed Object fields, wildcard lists and two nested classes for image and link data. Every member
 * is a plain getter or setter with no checks, so ints start at 0 and references at null, and
 * whatever a setter receives is stored and returned as the same reference. Several values are
 * typed Object or List<?>, so callers reading them must check the runtime type before use. The
 * answer field is declared after the nested classes, yet its getter and setter work like the rest.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleOtherPeppleFmPostBean {

    /**
     * Declared as Object, so any value can be stored; a caller must check the runtime type, for
     * example with instanceof, before casting.
     */
    private Object question;

    private int image_view_mode;

    private int att_type;

    /**
     * The nested link record, null until setThreadLink is called.
     */
    private ThreadLinkBean threadLink;
    
    /**
     * Wildcard lists: elements read back only as Object, and the setters accept a List of any
     * element type, so a List<String> and a List<Integer> are both taken.
     */
    private List<?> topic_list;
private List<?> reply_list;
private List<?> tag_list;
/**
 * A raw int with no range check here, and 0 when never set.
 */
private int displayorder;
private String position;


private int reply_count;
/**
 * A String, while image_view_mode and att_type are ints; no conversion between these fields
 * happens here.
 */
private String link_mode;

/**
 * An int flag that reads 0 until set; no boolean form is given.
 */
private int is_private;
/**
 * desc2 and desc1 are Object, with no type fixed here; each getter returns whatever was set, or
 * null.
 */
private Object desc2;
private Object desc1;

private String short_content;

/**
 * Circle data is spread over three fields: circle_logo here, with circle_id and circle_name
 * further down, and each is set independently.
 */
private String circle_logo;

private String phone_model;

private int trampled;
private String content;

private String view_mode;
private int uid;

private int collected;

private String username;
private int admired;
private int tid;

private String title;

/**
 * Stored apart from image_list, so this count and the list's size can disagree.
 */
private int image_count;
private int admire_count;
private int collect_count;
private String nickname;
/**
 * Kept as a String; nothing here parses or checks its format.
 */
private String pub_time;//发表时间
private String url;//帖子链接


    /**
     * Uses this class's own nested ImageListBean, a different type from
     * CircleMyContextBean.ImageListBean despite the same simple name, so a list of one cannot be
     * assigned to the other.
     */
    private List<ImageListBean> image_list;
    private String avatar;
 //是否引用过
    private int is_quote;
    /**
     * Stored apart from content and short_content; nothing here derives one from another.
     */
    private String summary;

    private int circle_id;//圈子ID
    /**
     * Typed Object here, unlike the typed video field of CircleMyContextBean, so a caller gets no
     * video getters without a cast.
     */
    private Object video_info;
    private String circle_name;//圈子名


    public int getAdmire_count() {
        return admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    /**
     * Reads the answer field declared at the end of the class body; Java allows a field to follow
     * the methods that use it.
     */
    public Object getAnswer() {
        return answer;
    }

    public int getAtt_type() {
        return att_type;
    }

    public String getAvatar() {
        return avatar;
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

    public int getCollect_count() {
        return collect_count;
    }

    public int getCollected() {
        return collected;
    }

    public String getContent() {
        return content;
    }

    public Object getDesc1() {
        return desc1;
    }

    public Object getDesc2() {
        return desc2;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public int getImage_count() {
        return image_count;
    }

    /**
     * Returns the stored list itself, not a copy; changes made through it show up in this record.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public int getIs_private() {
        return is_private;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public String getLink_mode() {
        return link_mode;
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

    public String getPub_time() {
        return pub_time;
    }

    public Object getQuestion() {
        return question;
    }

    public int getReply_count() {
        return reply_count;
    }

    /**
     * Returns the wildcard list as stored, so its elements come back as Object.
     */
    public List<?> getReply_list() {
        return reply_list;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getSummary() {
        return summary;
    }

    public List<?> getTag_list() {
        return tag_list;
    }

    public ThreadLinkBean getThreadLink() {
        return threadLink;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public List<?> getTopic_list() {
        return topic_list;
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

    public Object getVideo_info() {
        return video_info;
    }

    public String getView_mode() {
        return view_mode;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    /**
     * Accepts any Object and stores it as is; no type is enforced.
     */
    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc1(Object desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(Object desc2) {
        this.desc2 = desc2;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setIs_quote(int is_quote) {
        this.is_quote = is_quote;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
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

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    /**
     * The wildcard lets any List through, and the same reference is kept.
     */
    public void setReply_list(List<?> reply_list) {
        this.reply_list = reply_list;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag_list(List<?> tag_list) {
        this.tag_list = tag_list;
    }

    public void setThreadLink(ThreadLinkBean threadLink) {
        this.threadLink = threadLink;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_list(List<?> topic_list) {
        this.topic_list = topic_list;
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

    public void setVideo_info(Object video_info) {
        this.video_info = video_info;
    }

    public void setView_mode(String view_mode) {
        this.view_mode = view_mode;
    }

    /**
     * An image record for this class only; it differs from CircleMyContextBean.ImageListBean by
     * typing type and file_size_str as Object and by adding video_url and alt.
     */
    public static class ImageListBean {
        private int att_id;
        private String thumb_url;
        private Object type;
        /**
         * Width and height are ints that default to 0, so integer division gives 300 / 400 = 0,
         * and a height that was never set makes a ratio divide by zero.
         */
        private int width;
        private int file_size;
        private Object file_size_str;
        private int height;
        private String image_url;
        /**
         * Typed Object like alt below, so a caller must check what kind of value was set before
         * using it as a URL.
         */
        private Object video_url;
        private Object alt;

        public Object getAlt() {
            return alt;
        }

        public int getAtt_id() {
            return att_id;
        }

        public int getFile_size() {
            return file_size;
        }

        public Object getFile_size_str() {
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

        public Object getType() {
            return type;
        }

        public Object getVideo_url() {
            return video_url;
        }

        public int getWidth() {
            return width;
        }

        public void setAlt(Object alt) {
            this.alt = alt;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public void setFile_size_str(Object file_size_str) {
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

        public void setType(Object type) {
            this.type = type;
        }

        public void setVideo_url(Object video_url) {
            this.video_url = video_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
    /**
     * A link record nested in the post; its tid, title and type are its own and are not copied
     * from or to the outer record's fields.
     */
    public static class ThreadLinkBean {
        private String sourceUrl;
        /**
         * A plain int with no unit fixed here and no conversion to a date.
         */
        private int time;
        private Object from;
        private String title;

        private String author;
        private int width;
        /**
         * imageUrl and fileUrl are Object while sourceUrl is a String, so only sourceUrl can be
         * used without a cast.
         */
        private Object imageUrl;
        private int tid;
        private int type;
        private int height;
        private Object fileUrl;

        public String getAuthor() {
            return author;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public Object getFrom() {
            return from;
        }

        public int getHeight() {
            return height;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public int getTid() {
            return tid;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFrom(Object from) {
            this.from = from;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
    /**
     * Declared after the nested classes, yet reached through getAnswer and setAnswer like any
     * other field; it is typed Object, so any value fits.
     */
    private Object answer;// 答案对象
}
