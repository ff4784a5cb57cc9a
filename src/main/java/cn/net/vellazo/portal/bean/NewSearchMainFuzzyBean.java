/*
 * Holds the suggestions for one keyword: the keyword plus a list of DataBean entries. Each entry
 * is a flat record of counts, a cover, a title and a String type. getData returns the stored list
 * itself and is null until setData is called.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class NewSearchMainFuzzyBean {

    private String keyword;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Every numeric field is an int defaulting to 0, so an entry with no counts set reports
     * contentCount, hit and readCount as 0.
     */
    public static class DataBean {

        private int contentCount;
        private String cover;
        private int hit;
        private int id;
        private int readCount;
        private String title;
        /**
         * type is text, unlike the int type fields of the row beans, so it cannot be passed to
         * them without conversion.
         */
        private String type;

        public int getContentCount() {
            return contentCount;
        }

        public String getCover() {
            return cover;
        }

        public int getHit() {
            return hit;
        }

        public int getId() {
            return id;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContentCount(int contentCount) {
            this.contentCount = contentCount;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
