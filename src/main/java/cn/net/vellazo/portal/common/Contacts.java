/*
 * Shared constants for the app: intent extra keys and actions, request and result codes for
 * activity results, share target codes, mention type codes, keys naming the verification-code
 * purpose, a file provider authority, and one mutable flag for showing toasts.
 */
package cn.net.vellazo.portal.common;

public class Contacts {

    public static final String IS_GROUP = "IS_GROUP";

    public static final String INTENT_DATA = "INTENT_DATA";
    //intent-action
    public static final String INTENT_ACTION_RICH = "INTENT_ACTION_RICH";
    public static final String INTENT_SLECT_DATA = "INTENT_SLECT_DATA";
    //intent requesrcode
    public static final int REQUEST_CODE = 0x58;//请求码
    public static final int REQUEST_CODE_SELECTER_CIRCLE = 0x5A;
    public static final int REQUEST_CODE_PHOTO = 0x5B;
    public static final int REQUEST_CODE_VIDEO = 0x5C;
    public static final int REQUEST_CODE_POST_ABOUT = 0x5D;
    public static final int REQUEST_CODE_POST_LINK = 0x5E;



    public static final int REQUEST_CODE_PLAY = 0x59;//视频

    /**
     * 0x3E9 is 1001 in decimal, well clear of the 0x58 to 0x60 request codes.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 0x3E9;


    /**
     * Share target codes are 10, 11, 12 (line below) and 13 (weibo), one per destination.
     */
    public static final int SHARE_TO_WECHAT = 10;
    public static final int SHARE_TO_WECHAT_SESSION = 11;


    //intent data
    public static final String INTENT_DATA_ONE = "INTENT_DATA_ONE";
    public static final String INTENT_DATA_TWO = "INTENT_DATA_TWO";
    public static final String INTENT_DATA_THREE = "INTENT_DATA_THREE";
    public static final String INTENT_DATA_POSITION = "INTENT_DATA_POSITION";
    public static final String INTENT_GROUP_ID = "INTENT_GROUP_ID";
    public static final String INTENT_SHOOT_IS_RECORD = "INTENT_SHOOT_IS_RECORD";
    public static final String INTENT_SHOOT_CAMERA_PATH = "INTENT_SHOOT_CAMERA_PATH";
    public static final String INTENT_SHOOT_VIDEO_PATH = "INTENT_SHOOT_VIDEO_PATH";

    /**
     * Mention kinds are numbered 1 to 4: user, product, post, external link.
     */
    public static final int MEATION_USER = 0x01;//@用户
    public static final int MEATION_PRODUCT = 0x02;
    public static final int MEATION_TZ = 0x03;//@帖子
    public static final int MEATION_LINK = 0x04;//外部链接

    public static final int TOPIC_SEARCH_REQUEST_CODE = 0x5F;//请求码
    public static final int TOPIC_SEARCH_RESULT_CODE = 0x60;//响应码

    public static final String POST_EDIT_VIDEO = "POST_EDIT_VIDEO";
    public static final String POST_EDIT_PHOTO  = "POST_EDIT_PHOTO";

    public static final int SHARE_TO_TENCENT = 12;

    public static final int SHARE_TO_WEIBO = 13;


    /**
     * Not final, so any code can switch toast display on or off at runtime and every reader sees
     * the same static value.
     */
    public static boolean IS_CAN_SHOW_TOAST = true;//是否允许显示吐司

    /**
     * FileProvider authority; FileProvider.getUriForFile only resolves when this matches the
     * authority of the provider declared in the manifest.
     */
    public static final String FILEPROVIDER = "cn.net.vellazo.portal.fileprovider";

    public static final int EMOTICON_CLICK_TEXT = 1;

           /**
     * 	注册 login 发送验证码的关联key
     */
    public static final String MESSAGE_TYPE_LOGIN = "1";

    /**
     * 修改密码 发送验证码的关联key
     */
    public static final String MESSAGE_TYPE_MODIFY_PASSWORD = "2";

    /**
     * 	找回密码 发送验证码的关联key
     */
    public static final String MESSAGE_TYPE_RETRIEVE_PASSWORD = "3";

    /**
     * 	绑定手机 发送验证码的关联key
     */
    public static final String MESSAGE_TYPE_BIND_PHONE = "4";

}
