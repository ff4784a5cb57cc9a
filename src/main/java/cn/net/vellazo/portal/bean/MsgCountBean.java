/*
 * Holds five independent int counters: notice, message, comment, stored and mall. No total is
 * computed, and each starts at 0 until set.
 */
package cn.net.vellazo.portal.bean;

public class MsgCountBean {

    private int noticeCount;
    private int messageCount;
    private int commentCount;
    private int storedCount;
    private int mallCount;

    /**
     * Getters and setters are grouped by kind, not by field; each pair maps to exactly one field.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public int getMallCount() {
        return mallCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getStoredCount() {
        return storedCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setMallCount(int mallCount) {
        this.mallCount = mallCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setStoredCount(int storedCount) {
        this.storedCount = storedCount;
    }
}
