/*
 * Carries an array of power id strings; the same array reference is stored and returned.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateRolepermissEB {
    private String[] powerIds;

    public UpdateRolepermissEB(String[] powerIds){
        this.powerIds = powerIds;
    }

    public String[] getPowerIds() {
        return powerIds;
    }
}
