/*
 * Mutable holder for one followed user's profile entry: user id, nickname, portrait, label,
 * follower count, status and creation time. It has no validation or logic, and setters store
 * values as given.
 */
package cn.net.vellazo.portal.bean;

public class CommonConcernMoreBean {

    /**
     * createTime is a raw long with no unit conversion here, and it is 0 when unset.
     */
    private long createTime;
    /**
     * fansCount is a String, not a number, so any arithmetic needs parsing by the caller.
     */
    private String fansCount;
    private String label;
    private String nickName;
    private String portrait;
    private int status;
    /**
     * url is typed Object, so any value may be stored, and callers must check its type before use.
     */
    private Object url;
    private int userId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
