/*
 * Holds one circle's details (id, logo, name, abstract, status and notice), read and written
 * through plain getters and setters with no checks.
 */
package cn.net.vellazo.portal.bean;

public class CircleSortDetailBean {

    private String circleAbstract;
    private String circleLogo;
    private String circleName;
    /**
     * A free String: no set of allowed status values is checked here, so any text, or null, is
     * stored as given.
     */
    private String circleStatus;
    /**
     * A primitive int, 0 until setId is called.
     */
    private int id;
    private String notice;

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public int getId() {
        return id;
    }

    public String getNotice() {
        return notice;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
