/*
 * Holds one circle notice record, with an int id that reads 0 until set, an image URL, the notice
 * text and the circle name, all through plain getters and setters with no checks.
 */
package cn.net.vellazo.portal.bean;

public class CircleNoticeBean {

    private int id;
    private String imgUrl;
    private String notice;
    private String circleName;

    public String getCircleName() {
        return circleName;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
