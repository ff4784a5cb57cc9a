/*
 * Holds two counts and two lists of user entries, fansList and mutualFansList. Their element
 * types, FansListBean and MutualFansListBean, have identical fields and accessors. Nothing here
 * derives the counts from the lists, and the class is not Parcelable, so it only carries values
 * that something else sets.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class BeanVermicelliBean {

    /**
     * Independent of fansList.size(); a count of 10 with a list of 3 entries is kept as given.
     */
    private int userFansCount;
    private int mutualFansCount;
    private List<FansListBean> fansList;
    private List<MutualFansListBean> mutualFansList;

    public int getUserFansCount() {
        return userFansCount;
    }

    public int getMutualFansCount() {
        return mutualFansCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public List<FansListBean> getFansList() {
        return fansList;
    }

    public List<MutualFansListBean> getMutualFansList() {
        return mutualFansList;
    }

    public void setUserFansCount(int userFansCount) {
        this.userFansCount = userFansCount;
    }

    public void setMutualFansCount(int mutualFansCount) {
        this.mutualFansCount = mutualFansCount;
    }

    public void setFansList(List<FansListBean> fansList) {
        this.fansList = fansList;
    }

    public void setMutualFansList(List<MutualFansListBean> mutualFansList) {
        this.mutualFansList = mutualFansList;
    }

    /**
     * Declared static, so instances can be created without an enclosing BeanVermicelliBean.
     */
    public static class FansListBean {

        private int userId;
        private String nickName;
        private String portrait;
        /**
         * Held as a long, so values beyond the int range fit.
         */
        private long createTime;
        private int status;
        /**
         * A String, unlike the outer int counts, so any arithmetic on it needs parsing first.
         */
        private String fansCount;
        /**
         * Typed Object, so callers must check the runtime type before casting; it is null until
         * set.
         */
        private Object url;
        private String label;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getFansCount() {
            return fansCount;
        }

        public Object getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Has the same fields and accessors as FansListBean but is a separate type, so a list of one
     * cannot be passed to the other's setter.
     */
    public static class MutualFansListBean {

        private int userId;
        private String nickName;
        private String portrait;
        private long createTime;
        private int status;
        /**
         * Same String form as in FansListBean. Parse it before comparing numerically, since as
         * text "9" sorts after "10".
         */
        private String fansCount;
        /**
         * Object as in FansListBean; check its type before casting.
         */
        private Object url;
        private String label;

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getFansCount() {
            return fansCount;
        }

        public Object getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
