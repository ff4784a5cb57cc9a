package cn.net.vellazo.portal.eventbus;

/**
 * Carries the member's new nickname in the circle and, when changed, the new avatar url.
 */
public class SpecialToManageEB {
    private String nickName;
    private String leagueImage;

    public SpecialToManageEB(String nickName) {
        this.nickName = nickName;
    }

    public SpecialToManageEB(String nickName, String leagueImage) {
        this.nickName = nickName;
        this.leagueImage = leagueImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLeagueImage() {
        return leagueImage;
    }
}
