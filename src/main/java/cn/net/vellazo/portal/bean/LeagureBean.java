/*
 * Pairs an int id with a boolean isCircle flag, which is read back through isIsCircle. Both are
 * plain fields that default to 0 and false.
 */
package cn.net.vellazo.portal.bean;

public class LeagureBean {

    private int leaguerId;
    private boolean isCircle;

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public int getLeaguerId() {
        return leaguerId;
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public boolean isIsCircle() {
        return isCircle;
    }


}
