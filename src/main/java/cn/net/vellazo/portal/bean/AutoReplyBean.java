package cn.net.vellazo.portal.bean;

import java.util.List;

public class AutoReplyBean {
    private String content;
    private String contentId;
    private List<String> keyword;

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public List<String> getKeyword() {
        return keyword;
    }
}
