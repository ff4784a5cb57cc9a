/*
 * Holds the integer codes for share sources and share destinations, three parallel arrays that
 * describe the share panel entries, and the keys used to pass content id, title and type.
 */
package cn.net.vellazo.portal.share;

import cn.net.vellazo.portal.R;

public class ShareConstant {

    //分享对应类型
    public static final int SHARE_CIRCLE = 0;
    /**
     * Values in this first group overlap those of the SHARE_TO_ group below, since 0 is both
     * SHARE_CIRCLE and SHARE_TO_GROUP_CHAT, so a code only makes sense in the context that reads
     * it.
     */
    public static final int SHARE_THEME = 1;
    public static final int SHARE_TOPIC = 2;
    public static final int SHARE_SER = 3;
    public static final int SHARE_GENERAL_IMAGE = 5;
    //抽奖
    public static final int SHARE_LOTTERY = 10;

    //群聊
    public static final int SHARE_TO_GROUP_CHAT = 0;
    //微信朋友圈
    public static final int SHARE_TO_FIREND_CIRCLE = 2;
    //新浪微博
    public static final int SHARE_TO_SINA = 3;
    //qq
    public static final int SHARE_TO_QQ = 4;
    //复制链接
    public static final int SHARE_TO_COPY_LINK = 6;
    //用浏览器打开
    public static final int SHARE_TO_OPEN_BORWER = 7;
    //举报
    public static final int SHARE_TO_REPORT = 8;
    //微信朋友
    public static final int SHARE_TO_WE_CHAT = 1;

    /**
     * SHARE_TYPE, SHARE_IMAGE_RES and SHARE_TEXT_RES are read by index together, so all three must
     * keep the same length (nine) and order. For example, index 5 gives SHARE_GENERAL_IMAGE (5),
     * the ic_share_make_phoeo drawable and the make_image string.
     */
    public static final int[] SHARE_TYPE = {
            SHARE_TO_GROUP_CHAT, SHARE_TO_WE_CHAT, SHARE_TO_FIREND_CIRCLE, SHARE_TO_SINA
            , SHARE_TO_QQ, SHARE_GENERAL_IMAGE, SHARE_TO_COPY_LINK, SHARE_TO_OPEN_BORWER, SHARE_TO_REPORT
    };


    public static final int[] SHARE_IMAGE_RES = {
            R.drawable.ic_share_group_chat, R.drawable.ic_share_wechat, R.drawable.ic_share_circle_of_firend,
            R.drawable.ic_share_sina, R.drawable.ic_share_qq, R.drawable.ic_share_make_phoeo,
            R.drawable.ic_share_copy_link, R.drawable.ic_share_open_brower, R.drawable.ic_share_report
    };

    public static final int[] SHARE_TEXT_RES = {
            R.string.group_chat, R.string.wechat, R.string.circle_of_friend, R.string.sina, R.string.qq,
            R.string.make_image, R.string.copy_link, R.string.open_in_brower, R.string.report
    };


    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_TITLE = "content_title";
    public static final String CONTENT_TYPE = "content_type";


}
