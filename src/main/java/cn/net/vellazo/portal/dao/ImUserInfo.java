package cn.net.vellazo.portal.dao;

/**
 * A stored IM account row (table IM_USER_INFO), looked up by uid.
 */
public class ImUserInfo {
    private Long id;
    private String uid;

    public ImUserInfo() {
    }

    public ImUserInfo(Long id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
