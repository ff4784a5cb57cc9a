/*
 * Holds a record with an int id and uid, a set of String fields, an Object shareBackground and a
 * list of ListBean entries. Each ListBean holds ids, a bgUrl and bgMaxImg, a colorOrNOt flag with
 * a colorCode, a bgStatus and two long dates. Neither class is Parcelable, and neither checks or
 * derives any value. Fields keep whatever the setters were last given, with defaults of 0, false
 * or null.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class CEBaseinfoBean {

    private int id;
    private String circleName;
    /**
     * A String, not a number or enum, so checks on it must compare text with equals, not ==.
     */
    private String circleStatus;
    private String circleAbstract;
    private String notice;
    private String joinType;
    private String forbiddenWords;
    private String joinNotice;
    private String coverUrl;
    private int backgroundId;
    /**
     * Typed Object, so the runtime type depends on what was set. Check it with instanceof before
     * casting, and expect null when unset.
     */
    private Object shareBackground;
    /**
     * A String rather than a boolean, so callers must compare its text to decide anything from it.
     */
    private String privateCircle;
    private String circleLogo;
    /**
     * Separate from id; both ints default to 0 when not set.
     */
    private int uid;

    /**
     * getList returns this reference directly, so edits by the caller change the bean's list. It
     * stays null until setList is called.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public String getNotice() {
        return notice;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public String getJoinNotice() {
        return joinNotice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public Object getShareBackground() {
        return shareBackground;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public void setJoinNotice(String joinNotice) {
        this.joinNotice = joinNotice;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setShareBackground(Object shareBackground) {
        this.shareBackground = shareBackground;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Static, so entries can be created without an outer CEBaseinfoBean instance.
     */
    public static class ListBean {

        private int id;
        private int uid;
        private String bgUrl;
        /**
         * Object like shareBackground; inspect the runtime type before casting.
         */
        private Object bgType;
        /**
         * Defaults to false. Its getter follows the boolean isX naming, isColorOrNOt, rather than
         * get.
         */
        private boolean colorOrNOt;
        private String colorCode;
        /**
         * Typed Object and separate from the int id and uid, so it needs a type check before use.
         */
        private Object cricleId;
        /**
         * A long, so values beyond the int maximum of 2147483647 fit without overflow; updateDate
         * below is held the same way.
         */
        private long createDate;
        /**
         * A String, compared as text like circleStatus in the outer class.
         */
        private String bgStatus;
        private String bgMaxImg;
        private long updateDate;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public Object getBgType() {
            return bgType;
        }

        public boolean isColorOrNOt() {
            return colorOrNOt;
        }

        public String getColorCode() {
            return colorCode;
        }

        public Object getCricleId() {
            return cricleId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public String getBgMaxImg() {
            return bgMaxImg;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setBgType(Object bgType) {
            this.bgType = bgType;
        }

        public void setColorOrNOt(boolean colorOrNOt) {
            this.colorOrNOt = colorOrNOt;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setCricleId(Object cricleId) {
            this.cricleId = cricleId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public void setBgMaxImg(String bgMaxImg) {
            this.bgMaxImg = bgMaxImg;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
