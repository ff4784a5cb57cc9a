/*
 * Holds a circle's status and membership summary as a plain record: text values such as status,
 * circleName, notes and the agreement text, int counts and ids, one boolean and one untyped
 * nickName, each read and written directly.
 */
package cn.net.vellazo.portal.bean;

public class PublicCircleReplyBean {

    private String status;
    private int threadNumber;
    private String circleName;
    private String notes;
    private int leaguerNumber;
    /**
     * Typed as Object, so it may hold any value, including null; callers must check its runtime
     * type before using it as text.
     */
    private Object nickName;
    /**
     * The getter is isIsReport and the setter setIsReport because the field name already begins
     * with "is"; code that looks for an isReport() method will not find one.
     */
    private boolean isReport;
    private int authorizeId;
    /**
     * days is a plain int with no range check.
     */
    private int days;
    private String publicCircleAgreement;
    private String authorizeStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int threadNumber) {
        this.threadNumber = threadNumber;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getLeaguerNumber() {
        return leaguerNumber;
    }

    public void setLeaguerNumber(int leaguerNumber) {
        this.leaguerNumber = leaguerNumber;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public boolean isIsReport() {
        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public int getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(int authorizeId) {
        this.authorizeId = authorizeId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getPublicCircleAgreement() {
        return publicCircleAgreement;
    }

    public void setPublicCircleAgreement(String publicCircleAgreement) {
        this.publicCircleAgreement = publicCircleAgreement;
    }

    public String getAuthorizeStatus() {
        return authorizeStatus;
    }

    public void setAuthorizeStatus(String authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }
}
