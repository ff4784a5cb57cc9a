/*
 * Holds one user's settings record as plain fields with getters and setters: several int settings,
 * a userId, a creation time and three values typed only as Object. Nothing here converts or checks
 * these values, so callers decide how each int and each Object is read.
 */
package cn.net.vellazo.portal.bean;

public class SettingLookBean {

    /**
     * createTime is a raw long, and this class states no unit for it.
     */
    private long createTime;
    /**
     * fontSize, nightModeEndTime and nightModeStartTime are declared as Object, so they can hold
     * any type, including null. Callers must check or cast them before use, and a wrong cast fails
     * only at that point with a ClassCastException.
     */
    private Object fontSize;
    /**
     * This and the other int settings are plain ints rather than booleans. Each reads 0 until set,
     * and no range is enforced on any of them.
     */
    private int interactionMessagePush;
    private int mallPush;
    private int messageRemind;
    private Object nightModeEndTime;
    private Object nightModeStartTime;
    private int pushNotification;
    private int receiveStrangeMsg;
    private int systemNotification;
    private int userId;
    private int wifiPlayer;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getFontSize() {
        return fontSize;
    }

    public void setFontSize(Object fontSize) {
        this.fontSize = fontSize;
    }

    public int getInteractionMessagePush() {
        return interactionMessagePush;
    }

    public void setInteractionMessagePush(int interactionMessagePush) {
        this.interactionMessagePush = interactionMessagePush;
    }

    public int getMallPush() {
        return mallPush;
    }

    public void setMallPush(int mallPush) {
        this.mallPush = mallPush;
    }

    public int getMessageRemind() {
        return messageRemind;
    }

    public void setMessageRemind(int messageRemind) {
        this.messageRemind = messageRemind;
    }

    public Object getNightModeEndTime() {
        return nightModeEndTime;
    }

    public void setNightModeEndTime(Object nightModeEndTime) {
        this.nightModeEndTime = nightModeEndTime;
    }

    public Object getNightModeStartTime() {
        return nightModeStartTime;
    }

    public void setNightModeStartTime(Object nightModeStartTime) {
        this.nightModeStartTime = nightModeStartTime;
    }

    public int getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(int pushNotification) {
        this.pushNotification = pushNotification;
    }

    public int getReceiveStrangeMsg() {
        return receiveStrangeMsg;
    }

    public void setReceiveStrangeMsg(int receiveStrangeMsg) {
        this.receiveStrangeMsg = receiveStrangeMsg;
    }

    public int getSystemNotification() {
        return systemNotification;
    }

    public void setSystemNotification(int systemNotification) {
        this.systemNotification = systemNotification;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWifiPlayer() {
        return wifiPlayer;
    }

    public void setWifiPlayer(int wifiPlayer) {
        this.wifiPlayer = wifiPlayer;
    }
}
