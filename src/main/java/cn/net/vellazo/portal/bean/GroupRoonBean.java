/*
 * Plain holder for a group's id, name, url, capacity and membership fields, each read and written
 * through a getter and setter with no logic.
 */
package cn.net.vellazo.portal.bean;

public class GroupRoonBean {

    private String groupId;
    private int groupMax;
    private String groupName;
    private String groupUrl;
    private int id;
    private int leagerId;
    private boolean isLeager;

    /**
     * The accessor names prefix the field name isLeager, giving isIsLeager and setIsLeager; the
     * getter returns false until the setter runs.
     */
    public boolean isIsLeager() {
        return isLeager;
    }

    public void setIsLeager(boolean isLeager) {
        this.isLeager = isLeager;
    }

    /**
     * Declared after the isLeager accessors but an ordinary field like the rest; nothing here
     * checks it against groupMax, so userNumber may exceed groupMax if set that way.
     */
    private int userNumber;

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupMax() {
        return groupMax;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public int getId() {
        return id;
    }

    public int getLeagerId() {
        return leagerId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMax(int groupMax) {
        this.groupMax = groupMax;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeagerId(int leagerId) {
        this.leagerId = leagerId;
    }
}
