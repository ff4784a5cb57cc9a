/*
 * Holds one recommended item as a flat set of fields plus four nested record types: VideoInfoBean
 * for a single video, and lists of TagListBean, ImageListBean and ReplyListBean entries. Fields
 * are private and each has a plain getter and setter. No method validates, converts or derives
 * anything, so counts, flags and lists can disagree unless whoever fills the object keeps them
 * consistent. Several fields are typed Object or List<?>, so their contents have no compile-time
 * type and must be checked by the code that reads them.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HomeGfRecommendBean {

    /**
     * tid, uid and circle_id are independent ints with no link enforced here, and each reads 0
     * until its setter runs.
     */
    private int tid;
    /**
     * recommended, admired, collected, is_quote, is_follow and is_private_circle are ints rather
     * than booleans. Their setters accept any int, nothing limits them to 0 and 1, and a test such
     * as getAdmired() == 1 treats a stored 2 as false.
     */
    private int recommended;
    /**
     * reply_count is stored on its own and is not computed from reply_list. For example, a
     * reply_list holding three entries with reply_count never set still reads 0.
     */
    private int reply_count;
    /**
     * admire_count is independent of admired, so setting admired to 1 leaves admire_count
     * unchanged, and code that toggles one must update the other itself.
     */
    private int admire_count;
    /**
     * trampled and collect_count are plain ints with no lower bound, so repeated decrements in
     * calling code can drive them below zero without any check here.
     */
    private int trampled;
    private int collect_count;
    private String category_name;
    /**
     * Typed Object, as are position, threadLink, desc1, desc2, labelList, question, answer and
     * topic_name. Each getter returns whatever was stored, possibly null, so a reader must test
     * the runtime type before casting.
     */
    private Object phone_model;
    /**
     * image_count is not tied to image_list.size(), and nothing here keeps the two equal.
     */
    private int image_count;
    /**
     * Null until setVideo_info runs, so a reader must check it before reaching into the
     * VideoInfoBean fields.
     */
    private VideoInfoBean video_info;
    private int admired;
    private int collected;
    private Object position;
    private String username;
    private Object threadLink;
    private String title;
    /**
     * summary, short_content and content are three separate strings, and none of them is derived
     * from or truncated from another.
     */
    private String summary;
    private String short_content;
    private String link_mode;
    private int is_quote;
    private Object desc2;
    /**
     * view_mode is a String while image_view_mode is an int, so the two cannot be compared
     * directly without a conversion.
     */
    private String view_mode;
    private int is_follow;
    private int uid;
    private String avatar;
    private String content;
    private int displayorder;
    private String nickname;
    /**
     * Kept as a String and never parsed here, so whatever format the setter receives comes back
     * unchanged, and sorting by it compares text, not time.
     */
    private String pub_time;
    private Object desc1;
    private int att_type;
    private String circle_logo;
    private String circle_desc;
    private String circle_name;
    private int circle_id;
    private int image_view_mode;
    private Object labelList;
    private Object question;
    private Object answer;
    private Object topic_name;
    private String op;
    /**
     * The list setters store the given reference, not a copy, so changes the caller later makes to
     * that list show through the getter, and a null list stays null.
     */
    private List<TagListBean> tag_list;
    private List<ImageListBean> image_list;
    /**
     * Because the element type is a wildcard, a reader gets elements only as Object, and code
     * holding this List<?> can add nothing but null.
     */
    private List<?> topic_list;
    /**
     * Typed as a list of ReplyListBean, whereas each ReplyListBean's own reply_list field is a
     * bare Object.
     */
    private List<ReplyListBean> reply_list;
    private int is_private_circle;
    private String url;

    /**
     * Returns null until setUrl runs; no default address is supplied.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public Object getDesc1() {
        return desc1;
    }

    public void setDesc1(Object desc1) {
        this.desc1 = desc1;
    }

    public int getAtt_type() {
        return att_type;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    /**
     * Returns the stored Object unchanged, so a caller expecting a list must check with instanceof
     * first, because a wrong cast fails with ClassCastException at run time.
     */
    public Object getLabelList() {
        return labelList;
    }

    public void setLabelList(Object labelList) {
        this.labelList = labelList;
    }

    public Object getQuestion() {
        return question;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public Object getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(Object topic_name) {
        this.topic_name = topic_name;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public int getIs_private_circle() {
        return is_private_circle;
    }

    public void setIs_private_circle(int is_private_circle) {
        this.is_private_circle = is_private_circle;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Object getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(Object phone_model) {
        this.phone_model = phone_model;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    /**
     * Returns the shared VideoInfoBean itself, so changes made through the returned object alter
     * this item's video data too.
     */
    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getThreadLink() {
        return threadLink;
    }

    public void setThreadLink(Object threadLink) {
        this.threadLink = threadLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getShort_content() {
        return short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public void setIs_quote(int is_quote) {
        this.is_quote = is_quote;
    }

    public Object getDesc2() {
        return desc2;
    }

    public void setDesc2(Object desc2) {
        this.desc2 = desc2;
    }

    public String getView_mode() {
        return view_mode;
    }

    public void setView_mode(String view_mode) {
        this.view_mode = view_mode;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's tags too.
     */
    public List<TagListBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagListBean> tag_list) {
        this.tag_list = tag_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public List<?> getTopic_list() {
        return topic_list;
    }

    /**
     * Accepts a list of any element type, so for example a List<String> and a List<Integer> both
     * compile here, and the reader must know which one it holds.
     */
    public void setTopic_list(List<?> topic_list) {
        this.topic_list = topic_list;
    }

    /**
     * Null until setReply_list runs, so an empty list and an unset list are different states for
     * callers.
     */
    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    /**
     * Describes one video. Its size is held twice, as the int file_size and as the separate string
     * file_size_str, and nothing here computes one from the other.
     */
    public static class VideoInfoBean {
        /**
         * An int, so it cannot hold a size above 2147483647. It reads 0 until set.
         */
        private int file_size;
        /**
         * type is a String here, while ImageListBean carries both an int image_type and a String
         * type.
         */
        private String type;
        /**
         * width and height are 0 until set and are not checked. A reader computing an aspect ratio
         * from them must guard against a zero height; with 1280 and 720 the ratio is 1.777….
         */
        private int width;
        private String video_url;
        private String video_id;
        private int height;
        private String thumb_url;
        /**
         * att_id has the same name and type as ImageListBean.att_id, but nothing here links the
         * two values.
         */
        private int att_id;
        private String file_size_str;

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }
    }

    /**
     * Four strings for a tag's text and its colours. The colours are kept as text and not parsed,
     * so any format the setters receive is returned unchanged.
     */
    public static class TagListBean {

        private String tag_name;
        private String bg_color;
        private String color;
        private String border_color;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }
    }

    /**
     * One image entry, which also carries a video_url and a String type alongside the int
     * image_type, so the same shape can hold a video address.
     */
    public static class ImageListBean {

        private int image_type;
        private int att_id;
        private int file_size;
        private String file_size_str;
        /**
         * image_url and thumb_url are separate strings, and neither falls back to the other when
         * it is null.
         */
        private String image_url;
        private String thumb_url;
        /**
         * width and height are plain ints, 0 until set, with no check that they are positive.
         */
        private int width;
        private int height;
        /**
         * alt stays null until setAlt runs; no text is derived from the other fields.
         */
        private String alt;
        private String type;
        private String video_url;

        public int getImage_type() {
            return image_type;
        }

        public void setImage_type(int image_type) {
            this.image_type = image_type;
        }

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public String getFile_size_str() {
            return file_size_str;
        }

        public void setFile_size_str(String file_size_str) {
            this.file_size_str = file_size_str;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

    /**
     * One reply. It repeats several item-level fields from the outer class with the same names and
     * types, such as uid, username, content, op, admired, admire_count, phone_model and position,
     * but the two classes share no code, so a change to one must be made in both.
     */
    public static class ReplyListBean {

        private int uid;
        private int admired;
        private String username;
        private String content;
        /**
         * pid is an int independent of the outer tid, and nothing here checks that it is set.
         */
        private int pid;
        private String nickname;
        /**
         * Typed Object rather than a list of ReplyListBean, so nested replies come back untyped
         * and must be checked and cast by the reader.
         */
        private Object reply_list;
        private int admire_count;
        private String op;
        private Object phone_model;
        private Object position;
        /**
         * admire_count_text is a separate string beside the int admire_count. Nothing here formats
         * one from the other, so they can disagree.
         */
        private String admire_count_text;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getReply_list() {
            return reply_list;
        }

        public void setReply_list(Object reply_list) {
            this.reply_list = reply_list;
        }

        public int getAdmire_count() {
            return admire_count;
        }

        public void setAdmire_count(int admire_count) {
            this.admire_count = admire_count;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public Object getPhone_model() {
            return phone_model;
        }

        public void setPhone_model(Object phone_model) {
            this.phone_model = phone_model;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public int getAdmired() {
            return admired;
        }

        public void setAdmired(int admired) {
            this.admired = admired;
        }

        public String getAdmire_count_text() {
            return admire_count_text;
        }

        public void setAdmire_count_text(String admire_count_text) {
            this.admire_count_text = admire_count_text;
        }
    }
}
