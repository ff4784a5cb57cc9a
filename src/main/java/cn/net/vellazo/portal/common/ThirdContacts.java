/*
 * Fixed identifiers and settings for QQ, Weibo and WeChat sign-in, analytics, push, a distribution
 * channel tag and the AES key used to encrypt API traffic.
 */
package cn.net.vellazo.portal.common;

public class ThirdContacts {
    /**
     * QQ WEIBO WECHAT 参数信息
     */
    //qq
    public static final String THIRD_QQ_LOGIN_TYPE = "qq";
    public static final String THIRD_QQ_SCOPE = "get_user_info";
    public static final String THIRD_QQ_APP_ID = "YOUR_QQ_APP_ID";//qq应用id

    //weibo
    public static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Built by concatenation into one comma-separated string with no spaces between scopes; the
     * compiler folds it into a single constant.
     */
    public static final String WB_SCOPE =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write," +
                    "statuses_to_me_read,follow_app_official_microblog," + "invitation_write";

    //wechat
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    //UM
    public static final String THIRD_UEMNG_SCREAT = "YOUR_UMENG_SECRET";

    //小米推送
    public static final String THIRD_XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String THIRD_XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";

    //渠道

    public final static String CHANNEL = "GFANAPP"; // 渠道

    //腾讯秀场 SDK_APPID
    public final static int THIRD_TEN_SDK_APPID = 0;

    /**
     * AES only accepts keys of 16, 24 or 32 bytes, so a replacement must keep one of those
     * lengths.
     */
    public static final String AES_KEY = "YOUR_AES_KEY_16B"; //API接口AES加密key
}
