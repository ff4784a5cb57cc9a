/*
 * Carries a single group name, fixed at construction and read through its getter.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateGroupNameEB {
    private String groupName;

    public UpdateGroupNameEB(String groupName){
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
