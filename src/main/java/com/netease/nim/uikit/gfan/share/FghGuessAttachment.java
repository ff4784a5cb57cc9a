/*
 * Share card attachment for type SHARE, carrying a link, an image, a title, text, a share flag and
 * a link mode. packData writes these six fields as the data object, under the same keys parseData
 * reads, so a sent card is read back into equal fields. FghSessionHelper then displays the card
 * and uses the flag and link mode to route clicks.
 */
package com.netease.nim.uikit.gfan.share;

import com.alibaba.fastjson.JSONObject;

/**
 * 转发消息体
 */
public class FghGuessAttachment extends CustomAttachment {

    private String url;
    private String imageUrl;
    private String content;
    private String title;
    /**
     * Separate from the inherited type field; getType and toJson read the inherited one, which the
     * constructors set to SHARE.
     */
    protected int type;
    private String link_mode;//动态类型：common、rich_text、long_text

    /**
     * The argument is not read, so the object equals one built by the no-argument constructor.
     */
    public FghGuessAttachment(String data) {
        this();
    }


    public int getShareFlag() {
        return shareFlag;
    }

    //分享标志0-圈子，1-动态（富文本、纯文本、长文）
    //          2-话题，3-个人
    protected int shareFlag;

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Used by CustomAttachParser.parse, which then fills the fields through fromJson.
     */
    public FghGuessAttachment() {
        super(CustomAttachmentType.SHARE);
    }

    /**
     * A share without a link mode, which FghSessionHelper only needs for shareFlag 1.
     */
    public FghGuessAttachment(String url, String imageUrl, String content, String title, int shareFlag) {
        this(url, imageUrl, content, title, shareFlag, null);
    }

    public FghGuessAttachment(String url, String imageUrl, String content, String title, int shareFlag, String link_mode) {
        super(CustomAttachmentType.SHARE);
        this.url = url;
        this.imageUrl = imageUrl;
        this.content = content;
        this.title = title;
        this.shareFlag = shareFlag;
        this.link_mode = link_mode;

    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("url", url);
        data.put("imageUrl", imageUrl);
        data.put("content", content);
        data.put("title", title);
        data.put("shareFlag", shareFlag);
        data.put("link_mode", link_mode);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.url = data.getString("url");
        this.imageUrl = data.getString("imageUrl");
        this.content = data.getString("content");
        this.title = data.getString("title");
        // getInteger returns null for a missing key and unboxing then throws, so shareFlag and
        // link_mode stay unset and the exception reaches CustomAttachParser.parse.
        this.shareFlag = data.getInteger("shareFlag");
        this.link_mode = data.getString("link_mode");
    }
}
