/*
 * Models one collected post. It holds post and author ids and names, reply and reaction counters,
 * the circle the post belongs to, link and image display settings, a nested video description, and
 * a list of nested image descriptions. The outer class, VideoInfoBean and ImageListBean are all
 * plain field holders with getters and setters and no logic. The snake_case field names match the
 * sample keys above one for one.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class IssueCollectBean {

    /**
     * tid : 3386286
     * title : -----  分割线 ---- 【鸡仔日记】__第四日 20150514
     * cover :
     * uid : 2716959
     * username :
     * nickname :
     * avatar :
     * reply_count : 2704
     * pub_time : 1450972600
     * att_type : 0
     * admire_count : 3
     * admired : 1
     * trampled : 0
     * circle_id : 170
     * circle_name : GENIUS区
     * circle_logo :
     * link_mode : 2
     * url :
     * image_view_mode : 0
     * image_count : 0
     * image_list : []
     * video_info : {"video_id":"","video_url":"","type":"","att_id":0,"width":0,"height":0,"thumb_url":"","file_size":0,"file_size_str":""}
     */

    private int tid;
    /**
     * Text fields are stored as given. No default replaces a null or empty value.
     */
    private String title;
    private String cover;
    private int uid;
    private String username;
    private String nickname;
    private String avatar;
    private int reply_count;
    /**
     * A String, although the sample value is a plain number. Callers must parse it before
     * comparing or formatting times. IssueReleaseBean stores it the same way.
     */
    private String pub_time;
    private int att_type;
    /**
     * These counters and flags are ints with no range checks. admired and trampled are not
     * booleans, so any integer that is set is kept; the sample shows 1 and 0.
     */
    private int admire_count;
    private int admired;
    private int trampled;
    private int circle_id;
    private String circle_name;
    private String circle_logo;
    /**
     * A String, although the sample value is a number, so comparisons against it must use string
     * values.
     */
    private String link_mode;
    private String url;
    private int image_view_mode;
    /**
     * Stored separately from image_list. Nothing checks that it equals the list's size; the sample
     * pairs 0 with an empty list.
     */
    private int image_count;
    /**
     * A single nested object, not a list. The sample sends it filled with empty strings and zeros,
     * so a non-null object can still carry no usable video data.
     */
    private VideoInfoBean video_info;
    /**
     * Null until set. The getter hands back the same list object rather than a copy.
     */
    private List<ImageListBean> image_list;

    public int getAdmire_count() {
        return admire_count;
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

    public int getCircle_id() {
        return circle_id;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getCover() {
        return cover;
    }

    public int getImage_count() {
        return image_count;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public int getImage_view_mode() {
        return image_view_mode;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getReply_count() {
        return reply_count;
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

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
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

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    /**
     * Replaces the list reference only. image_count is not updated with it.
     */
    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public void setImage_view_mode(int image_view_mode) {
        this.image_view_mode = image_view_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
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

    /**
     * video_id :
     * video_url :
     * type :
     * att_id : 0
     * width : 0
     * height : 0
     * thumb_url :
     * file_size : 0
     * file_size_str :
     */

    public static class VideoInfoBean {
        /**
         * All nine fields are plain values. att_id, width, height and file_size are ints and stay
         * 0 when never set.
         */
        private String video_id;
        private String video_url;
        private String type;
        private int att_id;
        private int width;
        private int height;
        private String thumb_url;
        /**
         * file_size and file_size_str are independent. Neither is computed from the other.
         */
        private int file_size;
        private String file_size_str;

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

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Describes one entry of image_list. In the sample, file_size 288423 divided by 1024 is about
     * 281.7, which matches the text 282KB. The class still stores both values exactly as given.
     */
    public static class ImageListBean {
        /**
         * att_id : 6346924
         * image_url :
         * thumb_url :
         * alt :
         * type :
         * video_url :
         * width : 699
         * height : 786
         * file_size : 288423
         * file_size_str : 282KB
         */

        private int att_id;
        /**
         * One entry can hold both an image URL and a video URL. type is a free String, and nothing
         * here checks that the matching URL is set.
         */
        private String image_url;
        private String thumb_url;
        private String alt;
        private String type;
        private String video_url;
        private int width;
        private int height;
        /**
         * An int, so it holds byte counts only up to 2147483647.
         */
        private int file_size;
        private String file_size_str;

        public String getAlt() {
            return alt;
        }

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

        public String getVideo_url() {
            return video_url;
        }

        public int getWidth() {
            return width;
        }

        public void setAlt(String alt) {
            this.alt = alt;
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

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
