package cn.net.vellazo.portal.eventbus;

/**
 * Carries the renamed role's new name.
 */
public class UpdateRolenameEB {
    private String roleName;

    public UpdateRolenameEB(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
