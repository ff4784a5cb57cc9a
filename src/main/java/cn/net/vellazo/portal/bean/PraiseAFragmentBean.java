/*
 * Holds one entry of a liked-posts list as a plain data record with no logic: each getter returns
 * its field and each setter overwrites it, with no checks or conversion. The outer record carries
 * post, author and counter values. It also holds an optional single video in a nested
 * VideoInfoBean and any number of pictures as nested ImageListBean items. Until a setter runs, int
 * fields read 0 and object fields read null, so callers must handle a missing video_info or
 * image_list. Field names keep their snake_case form in the accessor names as well, so renaming a
 * field renames its accessors too.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * @describe 点赞列表 Bean
 */
public class PraiseAFragmentBean {

    /**
     * Ints such as uid, tid and circle_id are primitives, so an unset value cannot be told apart
     * from a real 0.
     */
    private int uid;
    private String username;
    private int tid;
    private int circle_id;
    private String circle_name;
    private String title;
    private String cover;
    /**
     * pub_time is kept as text exactly as set; nothing here parses or formats it.
     */
    private String pub_time;
    private String link_mode;
    /**
     * image_count is stored on its own and is not computed from image_list, so the two can
     * disagree if only one of them is set.
     */
    private int image_count;
    private int image_view_mode;
    /**
     * Null unless setVideo_info is called; the getter hands back the same object, so edits made
     * through it change this record.
     */
    private VideoInfoBean video_info;
    private String url;
    private int reply_count;
    /**
     * reply_count, admire_count, trampled, admired and att_type are plain ints with no range
     * check; negative values are kept as given.
     */
    private int admire_count;
    private int trampled;
    private int admired;
    private int att_type;
    private String circle_logo;
    private String nickname;
    private String avatar;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * adding or removing items through either side changes what this record holds; an empty list
     * and null stay distinct states.
     */
    private List<ImageListBean> image_list;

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

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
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

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public int getImage_count() {
        return image_count;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    /**
     * Static nested, so it can be created without an outer PraiseAFragmentBean; describes one
     * attached video with its own URLs, size and dimensions.
     */
    public static class VideoInfoBean {

        private String video_id;
        private String video_url;
        private String thumb_url;
        private String type;
        /**
         * file_size is an int, so a size above Integer.MAX_VALUE (2,147,483,647) cannot be held;
         * file_size_str is a separate text field that nothing here keeps in step with it.
         */
        private int file_size;
        private String file_size_str;
        /**
         * width and height are stored as given; nothing checks that they are positive or derives
         * an aspect ratio from them.
         */
        private int width;
        private int height;
        private int att_id;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }
    }

    /**
     * Element type of image_list; it shares file_size, file_size_str, att_id, type, width, height
     * and thumb_url with VideoInfoBean and adds alt, image_url and video_url, but the two types
     * have no common parent, so code handling both must read each one separately.
     */
    public static class ImageListBean {

        private String alt;
        private int file_size;
        private String file_size_str;
        private int att_id;
        private String type;
        private String image_url;
        private int width;
        private int height;
        private String thumb_url;
        /**
         * An image_list entry can carry video_url alongside image_url; nothing here chooses
         * between the two.
         */
        private String video_url;

        public String getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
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

        public int getAtt_id() {
            return att_id;
        }

        public void setAtt_id(int att_id) {
            this.att_id = att_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
