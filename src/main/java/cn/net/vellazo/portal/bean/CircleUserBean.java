/*
 * Models a group's settings (push and mute flags, id, name, member count) together with a list of
 * per-member records held by the nested CircleLeaguerListBean. Both classes are plain mutable
 * holders: setters store values unchanged and getters hand them back, with no validation or
 * derived fields. userNumber and the list are set separately, so nothing here keeps the count
 * equal to the list's size. The group-level forbiddenWords and groupId are repeated on each member
 * record, with no link between the copies.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class CircleUserBean {

    /**
     * allPush and forbiddenWords are Strings, not booleans, so callers must compare text, and an
     * unset value is null.
     */
    private String allPush;
    private String forbiddenWords;
    private String groupId;
    private String groupName;
    /**
     * userNumber is stored as given; for example, a list of 3 members with userNumber set to 5 is
     * accepted as is.
     */
    private int userNumber;
    /**
     * Null until setCircleLeaguerList is called, so any caller that iterates it must handle null.
     */
    private List<CircleLeaguerListBean> circleLeaguerList;

    public String getAllPush() {
        return allPush;
    }

    public void setAllPush(String allPush) {
        this.allPush = allPush;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public List<CircleLeaguerListBean> getCircleLeaguerList() {
        return circleLeaguerList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list, or to
     * the one getCircleLeaguerList returns, change this bean too.
     */
    public void setCircleLeaguerList(List<CircleLeaguerListBean> circleLeaguerList) {
        this.circleLeaguerList = circleLeaguerList;
    }

    /**
     * Static nested, so instances need no enclosing CircleUserBean; one object holds one member's
     * flags, display info and timestamps.
     */
    public static class CircleLeaguerListBean {

        private String allowPush;
        private String allowWords;
        /**
         * applicationDate, browsingTime and updateDate are longs stored raw, with no conversion
         * here; an unset value reads as 0.
         */
        private long applicationDate;
        /**
         * authorizeId is typed Object, so any value can be stored, and callers must check its
         * runtime type before using it.
         */
        private Object authorizeId;
        private long browsingTime;
        private int circleId;
        /**
         * cricleOrder is an int stored without any range check.
         */
        private int cricleOrder;
        private String forbiddenWords;
        private String goodLeaguer;
        private String groupId;
        private int id;
        /**
         * leaguerImage, leaguerNick and the status, top and visible flags are Strings that stay
         * null until set.
         */
        private String leaguerImage;
        private String leaguerNick;
        private String leaguerStatus;
        private String leaguerTop;
        private String leaguerVisible;
        private int opId;
        private String phoneType;
        /**
         * uid, opId, id and circleId are separate ints, and none is derived from another.
         */
        private int uid;
        private long updateDate;

        public String getAllowPush() {
            return allowPush;
        }

        public void setAllowPush(String allowPush) {
            this.allowPush = allowPush;
        }

        public String getAllowWords() {
            return allowWords;
        }

        public void setAllowWords(String allowWords) {
            this.allowWords = allowWords;
        }

        public long getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(long applicationDate) {
            this.applicationDate = applicationDate;
        }

        public Object getAuthorizeId() {
            return authorizeId;
        }

        public void setAuthorizeId(Object authorizeId) {
            this.authorizeId = authorizeId;
        }

        public long getBrowsingTime() {
            return browsingTime;
        }

        public void setBrowsingTime(long browsingTime) {
            this.browsingTime = browsingTime;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public int getCricleOrder() {
            return cricleOrder;
        }

        public void setCricleOrder(int cricleOrder) {
            this.cricleOrder = cricleOrder;
        }

        public String getForbiddenWords() {
            return forbiddenWords;
        }

        public void setForbiddenWords(String forbiddenWords) {
            this.forbiddenWords = forbiddenWords;
        }

        public String getGoodLeaguer() {
            return goodLeaguer;
        }

        public void setGoodLeaguer(String goodLeaguer) {
            this.goodLeaguer = goodLeaguer;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public void setLeaguerImage(String leaguerImage) {
            this.leaguerImage = leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public void setLeaguerNick(String leaguerNick) {
            this.leaguerNick = leaguerNick;
        }

        public String getLeaguerStatus() {
            return leaguerStatus;
        }

        public void setLeaguerStatus(String leaguerStatus) {
            this.leaguerStatus = leaguerStatus;
        }

        public String getLeaguerTop() {
            return leaguerTop;
        }

        public void setLeaguerTop(String leaguerTop) {
            this.leaguerTop = leaguerTop;
        }

        public String getLeaguerVisible() {
            return leaguerVisible;
        }

        public void setLeaguerVisible(String leaguerVisible) {
            this.leaguerVisible = leaguerVisible;
        }

        public int getOpId() {
            return opId;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public void setPhoneType(String phoneType) {
            this.phoneType = phoneType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
