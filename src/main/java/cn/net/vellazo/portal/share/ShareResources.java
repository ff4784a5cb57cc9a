package cn.net.vellazo.portal.share;

/**
 * The three arrays are read in parallel by position, so they must keep the same length and order.
 * For example, position 1 pairs ic_share_wechat and 微信 with the WeChat share.
 */
public class ShareResources {
    /**
     * Runs 0 to 8: the share target that ShareDialog.shareTo performs for an entry (group chat,
     * WeChat, Moments, Weibo, QQ, poster, copy link, browser, report), with its icon and text.
     */
    public static final int[] TYPES = ShareConstant.SHARE_TYPE;
    public static final int[] IMAGE_RES = ShareConstant.SHARE_IMAGE_RES;
    public static final int[] NAME_RES = ShareConstant.SHARE_TEXT_RES;
}
