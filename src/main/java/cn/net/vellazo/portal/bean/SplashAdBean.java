/*
 * Holds one splash advertisement record in three nested levels: the ad itself, an ExtBean with
 * text ids, title and description, and a list of ImagesBean pairs of alt text and url. There is no
 * logic beyond getters and setters. Nothing here checks the values, for example that end_time is
 * not before begin_time, or that duration is positive.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class SplashAdBean {

    private int type;
    private int id;
    private int status;
    private String open_url;
    /**
     * begin_time and end_time are longs, unlike the int fields around them, so values beyond the
     * int range, such as millisecond timestamps, fit without overflow. The unit itself is not
     * fixed by this class.
     */
    private long begin_time;
    private long end_time;
    private int link_mode;
    private int iscircle;
    /**
     * An int with no unit or minimum enforced here, so 0 or a negative value is stored as given.
     */
    private int duration;
    private String image_url;
    /**
     * Null until set. A caller reading getExt().getImages() must check both levels for null.
     */
    private ExtBean ext;

    public long getBegin_time() {
        return begin_time;
    }

    public int getDuration() {
        return duration;
    }

    public long getEnd_time() {
        return end_time;
    }

    public ExtBean getExt() {
        return ext;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIscircle() {
        return iscircle;
    }

    public int getLink_mode() {
        return link_mode;
    }

    public String getOpen_url() {
        return open_url;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIscircle(int iscircle) {
        this.iscircle = iscircle;
    }

    public void setLink_mode(int link_mode) {
        this.link_mode = link_mode;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A static nested class, so instances exist without an outer SplashAdBean. The four id fields
     * are Strings, not ints, so any numeric use needs parsing by the caller.
     */
    public static class ExtBean {

        private String stid;
        private String fid;
        private String tid;
        private String pid;
        private String title;
        private String description;
        /**
         * The list reference is stored and returned as is. Changes made through the list returned
         * by getImages therefore show up in this object.
         */
        private List<ImagesBean> images;

        public String getDescription() {
            return description;
        }

        public String getFid() {
            return fid;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getPid() {
            return pid;
        }

        public String getStid() {
            return stid;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A static nested pair of alt text and url for each image. Either value may be null, since
         * nothing here sets defaults.
         */
        public static class ImagesBean {

            private String alt;
            private String url;

            public String getAlt() {
                return alt;
            }

            public String getUrl() {
                return url;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
