package cn.net.vellazo.portal.bean;

public class EachOtherBean {
    private String fansCount;
    private String label;
    private String nickName;
    private String portrait;
    private int status;
    private int userId;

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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }
}
