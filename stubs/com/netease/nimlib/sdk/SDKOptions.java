/* Stand-in for the NetEase NIM SDK: com.netease.nimlib:basesdk 3.2.0, the only version served, lacks util.NIMUtil
 * (GfanApplication calls NIMUtil.isMainProcess) and the whole chatroom package (ChatRoomMessageBuilder,
 * ChatRoomMessage). Only what the app calls. */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
    public int thumbnailSize;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
}
