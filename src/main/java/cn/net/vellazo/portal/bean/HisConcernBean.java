/*
 * Groups two follow lists with a count for each: alikeFollowList goes with alikeFollowCount and
 * userFollowList with userFollowCount. All members are plain fields behind getters and setters.
 * The counts are stored, not taken from the list sizes, so a count can differ from its list. The
 * two nested item types have the same eight fields but are unrelated types; HisConcernTopBean
 * takes a list of the first and HisConcernBottomBean a list of the second.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HisConcernBean {

    /**
     * Independent of alikeFollowList; nothing updates it when that list changes.
     */
    private int alikeFollowCount;
    /**
     * Independent of userFollowList in the same way.
     */
    private int userFollowCount;
    private List<AlikeFollowListBean> alikeFollowList;
    private List<UserFollowListBean> userFollowList;

    public int getAlikeFollowCount() {
        return alikeFollowCount;
    }

    public int getUserFollowCount() {
        return userFollowCount;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<AlikeFollowListBean> getAlikeFollowList() {
        return alikeFollowList;
    }

    /**
     * Same as getAlikeFollowList: the stored reference, or null.
     */
    public List<UserFollowListBean> getUserFollowList() {
        return userFollowList;
    }

    public void setAlikeFollowCount(int alikeFollowCount) {
        this.alikeFollowCount = alikeFollowCount;
    }

    public void setUserFollowCount(int userFollowCount) {
        this.userFollowCount = userFollowCount;
    }

    public void setAlikeFollowList(List<AlikeFollowListBean> alikeFollowList) {
        this.alikeFollowList = alikeFollowList;
    }

    public void setUserFollowList(List<UserFollowListBean> userFollowList) {
        this.userFollowList = userFollowList;
    }

    /**
     * One followed user's entry, a list element with no behaviour of its own.
     */
    public static class AlikeFollowListBean {

        private long createTime;
        /**
         * A String, unlike the int counts on the outer bean, so numeric use needs a parse, which
         * throws on non-numeric text.
         */
        private String fansCount;
        private String label;
        private String nickName;
        private String portrait;
        private int status;
        /**
         * Typed Object, so it holds whatever value is set, and readers must check its runtime type
         * before using it as text.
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
     * Field for field the same as AlikeFollowListBean; a change to one is not carried to the
     * other.
     */
    public static class UserFollowListBean {

        private long createTime;
        /**
         * The same String-typed count as in AlikeFollowListBean.
         */
        private String fansCount;
        private String label;
        private String nickName;
        private String portrait;
        private int status;
        /**
         * Object-typed like its twin in AlikeFollowListBean.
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
