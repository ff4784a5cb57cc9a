package cn.net.vellazo.portal.bean;

public class JoinCircleStatusBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
