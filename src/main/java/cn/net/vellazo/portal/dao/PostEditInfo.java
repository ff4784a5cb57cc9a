/*
 * Holds one saved post draft as a plain record: title and body in several text and JSON forms,
 * media paths, circle and category references, a status value and two timestamps.
 * PostEditInfoRepository reads and writes these through PostEditInfoDao. It uses createTime to
 * find, replace and delete a draft, while id stays the row key that update targets. Every field
 * but id is public, so callers may skip the accessors, which only copy values in or out.
 */
package cn.net.vellazo.portal.dao;

public class PostEditInfo {
    /**
     * Private unlike the rest, so it is reached only through getId and setId;
     * PostEditInfoRepository.save copies an existing row's id in here so that update overwrites
     * that row.
     */
    private Long id;
    public String title;
    public String content;
    public String contentJson;
    public String contentParseJson;
    public String postEditJson;
    public String videoPath;
    public String photoPath;
    public String circleId;
    public String extraJson;
    /**
     * Primitive, so a draft built with the no-argument constructor starts at 0 rather than null.
     */
    public int status;
    public String categoryIds;
    public String code;
    /**
     * Kept as text and matched by exact string equality in PostEditInfoRepository, so two drafts
     * with the same createTime string count as one draft, and the same moment written in another
     * format would not match.
     */
    public String createTime;
    /**
     * PostEditInfoRepository.save sets this to System.currentTimeMillis() as a decimal string, and
     * only when it replaces an existing draft with the same createTime.
     */
    public String upDateTime;
    public String hideTitle;
    public String quoteContent;
    
    public String getCategoryIds() {
        return categoryIds;
    }
    
    public void setStatus(final int status) {
        this.status = status;
    }
    
    /**
     * Leaves every reference field null and status at 0 until setters or direct field writes fill
     * them.
     */
    public PostEditInfo() {
    }
    
    public void setId(final Long id) {
        this.id = id;
    }
    
    public void setCategoryIds(final String categoryIds) {
        this.categoryIds = categoryIds;
    }
    
    public String getCircleId() {
        return circleId;
    }
    
    public void setCircleId(final String circleId) {
        this.circleId = circleId;
    }
    
    public String getCode() {
        return code;
    }
    
    public void setCode(final String code) {
        this.code = code;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(final String content) {
        this.content = content;
    }
    
    public String getContentJson() {
        return contentJson;
    }
    
    public void setContentJson(final String contentJson) {
        this.contentJson = contentJson;
    }
    
    public String getContentParseJson() {
        return contentParseJson;
    }
    
    public void setContentParseJson(final String contentParseJson) {
        this.contentParseJson = contentParseJson;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }
    
    public String getHideTitle() {
        return hideTitle;
    }
    
    public void setHideTitle(final String hideTitle) {
        this.hideTitle = hideTitle;
    }
    
    public Long getId() {
        return id;
    }
    
    public void setPhotoPath(final String photoPath) {
        this.photoPath = photoPath;
    }
    
    public String getPhotoPath() {
        return photoPath;
    }
    
    public void setPostEditJson(final String postEditJson) {
        this.postEditJson = postEditJson;
    }
    
    public String getPostEditJson() {
        return postEditJson;
    }
    
    public void setQuoteContent(final String quoteContent) {
        this.quoteContent = quoteContent;
    }
    
    public String getQuoteContent() {
        return quoteContent;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setExtraJson(final String extraJson) {
        this.extraJson = extraJson;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setUpDateTime(final String upDateTime) {
        this.upDateTime = upDateTime;
    }
    
    public String getExtraJson() {
        return extraJson;
    }
    
    public void setVideoPath(final String videoPath) {
        this.videoPath = videoPath;
    }
    
    public String getUpDateTime() {
        return upDateTime;
    }
    
    public String getVideoPath() {
        return videoPath;
    }
    
    /**
     * Prints every field except status and extraJson, each string in single quotes; circleId and
     * categoryIds appear under the labels circle_id and category_ids.
     */
    @Override
    public String toString() {
        return "PostEditInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", contentJson='" + contentJson + '\'' +
                ", contentParseJson='" + contentParseJson + '\'' +
                ", postEditJson='" + postEditJson + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", circle_id='" + circleId + '\'' +
                ", category_ids='" + categoryIds + '\'' +
                ", code='" + code + '\'' +
                ", createTime='" + createTime + '\'' +
                ", upDateTime='" + upDateTime + '\'' +
                ", hideTitle='" + hideTitle + '\'' +
                ", quoteContent='" + quoteContent + '\'' +
                '}';
    }
    
    /**
     * Takes all seventeen values in the order the fields are declared. status is the only
     * primitive, so swapping two adjacent String arguments still compiles and puts values in the
     * wrong fields.
     */
    public PostEditInfo(final Long id, final String title, final String content,
                        final String contentJson, final String contentParseJson, final String postEditJson,
                        final String videoPath, final String photoPath, final String circleId,
                        final String extraJson, final int status, final String categoryIds, final String code, final String createTime,
                        final String upDateTime, final String hideTitle, final String quoteContent) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.contentJson = contentJson;
        this.contentParseJson = contentParseJson;
        this.postEditJson = postEditJson;
        this.videoPath = videoPath;
        this.photoPath = photoPath;
        this.circleId = circleId;
        this.extraJson = extraJson;
        this.status = status;
        this.categoryIds = categoryIds;
        this.code = code;
        this.createTime = createTime;
        this.upDateTime = upDateTime;
        this.hideTitle = hideTitle;
        this.quoteContent = quoteContent;
    }
}
