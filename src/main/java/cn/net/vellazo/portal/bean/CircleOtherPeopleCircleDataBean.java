/*
 * Mutable holder for one circle's summary: its name, logo, abstract, numeric id, member count and
 * the viewer's role name. Setters store values without checks, so Strings stay null and ints stay
 * 0 until set.
 */
package cn.net.vellazo.portal.bean;

public class CircleOtherPeopleCircleDataBean {
    private String circleAbstract;

    private String circleLogo;

    private String circleName;

    private int id;

    /**
     * leaguerSum is an int stored as given; nothing here counts members or keeps it in step with
     * any list.
     */
    private int leaguerSum;

    private String roleName;

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public String getCircleAbstract() {
        return this.circleAbstract;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getCircleLogo() {
        return this.circleLogo;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleName() {
        return this.circleName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setLeaguerSum(int leaguerSum) {
        this.leaguerSum = leaguerSum;
    }

    public int getLeaguerSum() {
        return this.leaguerSum;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return this.roleName;
    }

}
