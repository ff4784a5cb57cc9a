/*
 * Holds a count plus a list of per-user entries, with the nested class carrying each entry's
 * fields. Nothing here computes or checks anything: each getter returns exactly what its setter
 * last stored, and unset fields keep Java defaults (0 for numbers, null for references).
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class UserAllAttentionBean {

    /**
     * Stored independently of userFollowList, so it need not equal that list's size; setting one
     * never updates the other.
     */
    private int userFollowCount;
    /**
     * Null until setUserFollowList is called, and kept by reference, so later changes the caller
     * makes to the list show through the getter.
     */
    private List<UserFollowListBean> userFollowList;

    public int getUserFollowCount() {
        return userFollowCount;
    }

    public void setUserFollowCount(int userFollowCount) {
        this.userFollowCount = userFollowCount;
    }

    public List<UserFollowListBean> getUserFollowList() {
        return userFollowList;
    }

    public void setUserFollowList(List<UserFollowListBean> userFollowList) {
        this.userFollowList = userFollowList;
    }

    public static class UserFollowListBean {

        private int userId;
        private String portrait;
        private String nickName;
        private String label;
        /**
         * Kept as a String rather than a number, so callers must parse it before doing any
         * arithmetic.
         */
        private String fansCount;
        private long createTime;
        private int status;
        /**
         * Typed Object, so any value may be stored and callers must cast what getUrl returns.
         */
        private Object url;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }
}
