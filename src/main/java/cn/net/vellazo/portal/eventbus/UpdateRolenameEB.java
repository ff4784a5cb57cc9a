package cn.net.vellazo.portal.eventbus;

public class UpdateRolenameEB {
    private String roleName;

    public UpdateRolenameEB(String arg0) {
        this.arg0 = arg0;
    }

    public String getRoleName() {
        return roleName;
    }
}
