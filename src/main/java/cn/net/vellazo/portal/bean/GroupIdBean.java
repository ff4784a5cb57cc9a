package cn.net.vellazo.portal.bean;

public class GroupIdBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
