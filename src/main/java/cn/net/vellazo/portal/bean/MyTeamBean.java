package cn.net.vellazo.portal.bean;

/**
 * One member of my team (user/myTeamMembersList): a user I invited, when they joined and the
 * reward in jewels their joining brought me (the list sorts by either).
 */
public class MyTeamBean {

    private String nickname;
    private String avatar;
    private String join_time;
    private int reward;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJoin_time() {
        return join_time;
    }

    public int getReward() {
        return reward;
    }
}
