/*
 * Carries one flag that tells event subscribers whether a hobby has been selected, set in the
 * constructor or later through setHasSelected.
 */
package cn.net.vellazo.portal.module.firstlaunch.eventbus;

public class HobbySelectEB {
    private boolean hasSelected;

    public HobbySelectEB(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }
}
