/*
 * Mutable holder for one entry in a followed-content list: the post's id, title, link, images and
 * publish time, plus the circle and the member that posted it and its admire and trample counts.
 * Getters and setters pass values through unchanged, with no derived fields. Related pairs such as
 * admireCount and admireCountText, or images and imagesSize, are only consistent if the caller
 * sets both.
 */
package cn.net.vellazo.portal.bean;

public class ConcernListBean {

    /**
     * admireCount and admireCountText are separate fields; for example, setting admireCount to 12
     * leaves the text unchanged, which may be null.
     */
    private int admireCount;
    private String admireCountText;
    /**
     * admired and trampled are ints with no range check here.
     */
    private int admired;
    private String attType;
    /**
     * circleId, leaguerId, uid and tid are String ids, unlike the int ids in the other beans, so
     * comparing them needs equals rather than ==.
     */
    private String circleId;
    private String circleLogo;
    private String circleName;
    /**
     * images is a single String, and imagesSize is an int set on its own; nothing here splits
     * images or counts its entries.
     */
    private String images;
    private int imagesSize;
    private String interest;
    private String labelId;
    private String labelName;
    private String leaguerId;
    private String leaguerImage;
    private String leaguerNick;
    private String orientation;
    /**
     * pub_time is kept as a String with no parsing.
     */
    private String pub_time;
    private String tid;
    private String title;
    private int trampled;
    private String uid;
    private String url;

    /**
     * link_mode uses an underscored name, as do its getter and setter, and it stays null until
     * set.
     */
    private String link_mode;



    public int getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(int admireCount) {
        this.admireCount = admireCount;
    }

    public String getAdmireCountText() {
        return admireCountText;
    }

    public void setAdmireCountText(String admireCountText) {
        this.admireCountText = admireCountText;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public String getAttType() {
        return attType;
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getImagesSize() {
        return imagesSize;
    }

    public void setImagesSize(int imagesSize) {
        this.imagesSize = imagesSize;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(String leaguerId) {
        this.leaguerId = leaguerId;
    }

    public String getLeaguerImage() {
        return leaguerImage;
    }

    public void setLeaguerImage(String leaguerImage) {
        this.leaguerImage = leaguerImage;
    }

    public String getLeaguerNick() {
        return leaguerNick;
    }

    public void setLeaguerNick(String leaguerNick) {
        this.leaguerNick = leaguerNick;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }
}
