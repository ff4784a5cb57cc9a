package cn.net.vellazo.portal.eventbus;

public class SpecialToManageEB {
    private String leagueImage;
    private String nickName;

    public SpecialToManageEB(String arg0) {
        this.arg0 = arg0;
    }

    public String getLeagueImage() {
        return leagueImage;
    }

    public String getNickName() {
        return nickName;
    }
}
