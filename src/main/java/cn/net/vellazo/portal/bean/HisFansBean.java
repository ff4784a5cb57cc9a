/*
 * Pairs two fan lists with a count for each: fansList goes with userFansCount and mutualFansList
 * with mutualFansCount. Every member is a plain field reached through a getter and setter. The
 * counts are stored rather than computed, so they can differ from the list sizes. The nested
 * FansListBean and MutualFansListBean share the same eight fields yet are distinct types;
 * HisFansBottomBean takes a list of the first and HisFansTopBean a list of the second.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HisFansBean {

    /**
     * Kept apart from mutualFansList; setting that list leaves this count unchanged.
     */
    private int mutualFansCount;
    /**
     * Not updated by setFansList, so the caller sets both.
     */
    private int userFansCount;
    private List<FansListBean> fansList;
    private List<MutualFansListBean> mutualFansList;

    /**
     * Returns the list reference held, or null if setFansList was never called.
     */
    public List<FansListBean> getFansList() {
        return fansList;
    }

    public int getMutualFansCount() {
        return mutualFansCount;
    }

    public List<MutualFansListBean> getMutualFansList() {
        return mutualFansList;
    }

    public int getUserFansCount() {
        return userFansCount;
    }

    public void setFansList(List<FansListBean> fansList) {
        this.fansList = fansList;
    }

    public void setMutualFansCount(int mutualFansCount) {
        this.mutualFansCount = mutualFansCount;
    }

    public void setMutualFansList(List<MutualFansListBean> mutualFansList) {
        this.mutualFansList = mutualFansList;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    /**
     * A single fan entry with no behaviour; createTime is a long and userId an int, each 0 until
     * set.
     */
    public static class FansListBean {

        private long createTime;
        /**
         * Text rather than a number, so arithmetic on it needs a parse, which throws on
         * non-numeric content.
         */
        private String fansCount;
        private String label;
        private String nickName;
        private String portrait;
        private int status;
        /**
         * Declared as Object, so a reader gets back exactly what was set and must test its type
         * before casting.
         */
        private Object url;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getLabel() {
            return label;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getStatus() {
            return status;
        }

        public Object getUrl() {
            return url;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Same shape as FansListBean but a separate class, so a list of one cannot be assigned to a
     * list of the other.
     */
    public static class MutualFansListBean {

        private long createTime;
        /**
         * String-typed like the matching field in FansListBean.
         */
        private String fansCount;
        private String label;
        private String nickName;
        private String portrait;
        private int status;
        /**
         * Object-typed like the matching field in FansListBean.
         */
        private Object url;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getLabel() {
            return label;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getStatus() {
            return status;
        }

        public Object getUrl() {
            return url;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
