/*
 * Carries a group's settings and member list as plain fields with getters and setters and no
 * logic, plus a nested type for each listed member. Nothing here keeps the fields consistent with
 * each other: userNumber, moreThanFour and the size of circleLeaguerList are each set separately,
 * so a caller that needs them to agree must set all three.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class GroupManageBean {

    private boolean forbiddenWords;
    private String groupId;
    private String groupName;
    private String groupUrl;
    private boolean moreThanFour;

    private List<CircleLeaguerListBean> circleLeaguerList;

    private int userNumber;  //人数

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public boolean isMoreThanFour() {
        return moreThanFour;
    }

    public void setMoreThanFour(boolean moreThanFour) {
        this.moreThanFour = moreThanFour;
    }


    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean;
     * null until setCircleLeaguerList runs.
     */
    public List<CircleLeaguerListBean> getCircleLeaguerList() {
        return circleLeaguerList;
    }

    public boolean isForbiddenWords() {
        return forbiddenWords;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here.
     */
    public void setCircleLeaguerList(List<CircleLeaguerListBean> circleLeaguerList) {
        this.circleLeaguerList = circleLeaguerList;
    }

    public void setForbiddenWords(boolean forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    /**
     * One member entry; circleId, id and uid are three separate ints, each 0 until set.
     */
    public static class CircleLeaguerListBean {
        private int circleId;
        private int id;
        private String leaguerImage;
        private String leaguerNick;
        private int uid;

        public int getCircleId() {
            return circleId;
        }

        public int getId() {
            return id;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public int getUid() {
            return uid;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeaguerImage(String leaguerImage) {
            this.leaguerImage = leaguerImage;
        }

        public void setLeaguerNick(String leaguerNick) {
            this.leaguerNick = leaguerNick;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
