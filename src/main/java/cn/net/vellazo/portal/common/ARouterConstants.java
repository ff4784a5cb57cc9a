/*
 * Gathers navigation path strings in one place, so screens are named by constant and not by
 * repeated literals. Nearly all are built by appending a page segment to GFAN, giving paths of the
 * form /app/segment; GFAN_MAIN_CIRCLE is the one written out in full. Each is a static final
 * String formed only from constants, so the compiler folds its value into every caller's class
 * file. A changed value therefore takes effect in a caller only after that caller is recompiled.
 */
package cn.net.vellazo.portal.common;

/**
 * 路由地址统一管理
 */

public class ARouterConstants {
    /**
     * Prefix including both slashes, so appended segments must not start with a slash; for example
     * GFAN + "home_fragment" gives /app/home_fragment, while "/home_fragment" would give a double
     * slash.
     */
    public static final String GFAN = "/app/";
    public static final String GFAN_HOME = GFAN + "home_fragment";
    /**
     * Written as a literal and not as GFAN + ..., so it would not follow a change to GFAN. Its
     * value /app/gfan_main_circle is a different path from GFAN_CIRCLE_MAIN's /app/circle_main.
     */
    public static final String GFAN_MAIN_CIRCLE = "/app/gfan_main_circle";
    public static final String GFAN_MSG = GFAN + "msg_fragment";
    public static final String GFAN_MINE = GFAN + "mine_fragment";
    public static final String GFAN_PLAY_PHONE = GFAN + "play_phone_fragment";
    public static final String GFAN_LOGIN = GFAN + "login";
    //技能邀请码===================start
    public static final String GFAN_NIM_SESSION_LIST = GFAN + "nim_session_list";//会话列表
    public static final String GFAN_NIM_CONTACT_LIST = GFAN + "nim_contact_list";//搜索好友列表
    public static final String GFAN_NIM_BLACK_LIST = GFAN + "nim_black_list";//黑名单列表
    public static final String GFAN_NIM_USER_LIST = GFAN + "nim_user_list";//群成员列表
    public static final String GFAN_NIM_SHARE = GFAN + "nim_share";//分享技能邀请码
    //技能邀请码===================end

    public static final String GFAN_POST = GFAN + "post"; //邻居贴子发布选项页面
    public static final String GFAN_POST_REPLY = GFAN + "post_reply"; //查看评论
    public static final String GFAN_POST_ABOUT = GFAN + "post_about"; //文章相关
    public static final String GFAN_POST_DRAFT = GFAN + "post_draft"; //文章草稿
    public static final String GFAN_POST_RICH_EDIT = GFAN + "post_rich_edit";  //发布文章去编辑
    public static final String GFAN_POST_LONG_EDIT = GFAN + "post_long_edit";  //发布文章长文章
    public static final String GFAN_POST_LINK = GFAN + "post_link";  //添加链接地址
    public static final String GFAN_CREATE_TOPIC = GFAN + "create_topic";  //创建话题
    //贴吧/圈子列表
    public static final String GFAN_CIRCLE_MAIN = GFAN + "circle_main";
    public static final String GFAN_CIRCLE_SORT = GFAN + "circle_sort";
    /**
     * Unlike its neighbours the field name has no GFAN_ prefix, but the value is still built on
     * it: /app/circle_special_sort.
     */
    public static final String CIECLE_SPECIAL_SORT = GFAN + "circle_special_sort";
    //圈子
    public static final String GFAN_CIRCLE_CREATE = GFAN + "circle_create";
    public static final String GFAN_CIRCLE_EDIT_ROLE = GFAN + "circle_edit_role";
    public static final String GFAN_CIRCLE_EDIT_BASEINFO = GFAN + "circle_edit_baseinfo";
    public static final String GFAN_CIRCLE_EDIT_CATEGORY = GFAN + "circle_edit_category";
    public static final String GFAN_CIRCLE_HOT_RECOMMEND = GFAN + "circle_hot_recommend";
    public static final String GFAN_CIRCLE_MY_CARD = GFAN + "circle_mycard";
    public static final String GFAN_CIRCLE_NOTICE = GFAN + "circle_notice";
    /**
     * The segment is only circle_edit, so the path is /app/circle_edit; it does not extend
     * GFAN_CIRCLE_NOTICE's /app/circle_notice.
     */
    public static final String GFAN_CIRCLE_NOTICE_EDIT = GFAN + "circle_edit";
    public static final String GFAN_CIRCLE_MANAGER_MAIN = GFAN + "circle_manager_main";
    public static final String GFAN_CIRCLE_SPECIAL_SETTING = GFAN + "circle_special_setting";//圈管 特殊板块
    public static final String GFAN_CIRCLE_MY_CONTEXT = GFAN + "circle_my_context";

    /**
     * The field name lacks GFAN_, yet the value still starts with it, giving
     * /app/mine_info_circle.
     */
    public static final String MINE_INFO_CIRCLE = GFAN + "mine_info_circle";

    public static final String GFAN_RICH_TEXT_DETAIL = GFAN + "rich_text_detail"; //长文章详情
    /**
     * The segment is cf_act_web_view, which does not echo the GF_ACT part of the field name. It is
     * a separate path from GFAN_WEB_VIEW's /app/web_view.
     */
    public static final String GFAN_GF_ACT_WEB_VIEW = GFAN + "cf_act_web_view";
    /**
     * The segment is upper case, giving /app/GFAN_QR_CODE, unlike the lower-case segments around
     * it.
     */
    public static final String GFAN_QR_CODE = GFAN + "GFAN_QR_CODE"; //二维码
    public static final String GFAN_WEB_VIEW = GFAN + "web_view";
    public static final String GFAN_VIDEO_EDIT = GFAN + "video_edit";  //视频编辑
    public static final String GFAN_VIDEO_PLAY = GFAN + "video_play";  //视频播放
    public static final String GFAN_FIRSTLAUNCH_PHONE = GFAN + "firstlaunch_phone";  //首次启动编辑手机
    public static final String GFAN_FIRSTLAUNCH_ANI = GFAN + "firstlaunch_ani";  //首次启动编辑动漫
    public static final String GFAN_FIRSTLAUNCH_HOBBY = GFAN + "firstlaunch_hobby";  //首次启动编辑兴趣爱好
    public static final String GFAN_FIRSTLAUNCH_CIRCLE = GFAN + "firstlaunch_circle";  //首次启动编辑圈子
    public static final String FIRSTLAUNCH_SELECT_SEX = GFAN + "firstlaunch_select_sex";  //首次启动选择性别
    public static final String GFAN_SEARCH_PAGE = GFAN + "search_page";  //搜索
    public static final String GFAN_SEARCH_RESULT = GFAN + "search_result";  //搜索结果
    public static final String GFAN_SETTING = GFAN + "setting";
    public static final String GFAN_SETTING_PUSH_MSG = GFAN + "setting_push_msg"; //设置推送消息
    public static final String GFAN_SETTING_ADVISE = GFAN + "setting_advise";
    public static final String GFAN_SETTING_USER_CIRCLE = GFAN + "setting_user_circle";
    public static final String GFAN_RETRIEVE_PASSWORD = GFAN + "retrieve_password";
    public static final String GFAN_CHANGE_PWD = GFAN + "change_pwd"; // 修改密码（旧）
    public static final String GFAN_CHANGE_PWD_PHONE = GFAN + "change_pwd_phone"; // 修改密码（新）
    public static final String GFAN_CHANGE_PSD_NO_PHONE = GFAN + "change_psd_no_phone"; // 无手机修改密码
    public static final String GFAN_MSG_LIKE_COLLECTION = GFAN + "msg_like_collection"; // 点赞与收藏
    public static final String GFAN_MSG_NOTICE = GFAN + "msg_notice"; // 消息通知
    public static final String GFAN_MSG_NOTICE_DETAIL = GFAN + "msg_notice_detail"; // 消息通知列表
    public static final String GFAN_MINE_ISSUE = GFAN + "mine_issue"; //  我的发布
    public static final String GFAN_GF_GB_LIST = GFAN + "gf_gb_list"; //  我的果币
    public static final String GFAN_MY_PHONE_TYPE = GFAN + "my_phone_type"; // 我的机型
    public static final String GFAN_MY_PRODUCT_LIBRARY = GFAN + "my_product_library"; //我的藏机库
    public static final String GFAN_USER_MESSAGE = GFAN + "user_message";
    public static final String GFAN_OTHER_PEOPLE = GFAN + "other_people";
    public static final String GFAN_PHOTO_TEXT_DETAIL = GFAN + "photo_text_detail"; //文章详情
    public static final String GFAN_PHONE_BRAND_LIST = GFAN + "phone_brand_list"; //机型库品牌列表页面
    public static final String GFAN_PHONE_DETAIL_LIST = GFAN + "phone_detail_list"; //机型列表页面
    public static final String GFAN_PRODUCT_CIRCLE = GFAN + "product_circle";  //藏品圈
    public static final String GFAN_PRODUCT_CIRCLE_PUBLISH = GFAN + "product_circle_publish";  //藏品圈发布
    public static final String GFAN_PRODUCT_CIRCLE_COMMENT = GFAN + "product_circle_comment";  //藏品圈评论
    public static final String GFAN_BIND_PHONE_RESULT = GFAN + "bind_phone_result";  //绑定手机成功页面
    public static final String GFAN_BIND_PHONE = GFAN + "bind_phone";
    public static final String GFAN_SETTING_SAFETY = GFAN + "setting_safety";
    public static final String GFAN_GENERATE_IMAGE = GFAN + "generate_image";
    /**
     * No GFAN_ on the field name, but the value is still /app/notification_fragment.
     */
    public static final String NOTIFICATION_FRAGMENT = GFAN + "notification_fragment";
    public static final String GFAN_SETTING_PRIVACY_SET = GFAN + "setting_privacy";

    public static final String GFAN_TOPIC_MAIN = GFAN + "topic_main";  //话题首页
    public static final String GFAN_TOPIC_SEARCH = GFAN + "topic_search";  //话题搜索
    public static final String GFAN_TOPIC_MEDIA = GFAN + "topic_media";  //话题媒体

    /**
     * This segment and the next two all begin with gf_gb_ even though the field names only say GF.
     * For example the path here is /app/gf_gb_update_user_name.
     */
    public static final String GFAN_GF_UPDATE_USER_NAME = GFAN + "gf_gb_update_user_name"; // 修改信息
    public static final String GFAN_GF_UPDATE_USER_SIGN = GFAN + "gf_gb_update_user_sign"; // 个性签名
    public static final String GFAN_GF_PHONE_EDIT = GFAN + "gf_gb_phone_edit"; // 修改手机号
    public static final String GFAN_CIRCLE_SELECT_ROLE = GFAN + "circle_select_role"; // 选择角色

    public static final String GFAN_DOWNLOAD_FILE = GFAN + "download_file";
    public static final String GFAN_SETTING_AS_GF = GFAN + "setting_as_gf_app";//果饭做为引流应用
    public static final String CIRCLE_SEARCH = GFAN + "circle_search"; //圈子搜索
    public static final String CIRCLE_SEARCH_RESULT = GFAN + "circle_search_result"; //圈子搜索result
    public static final String GFAN_JOIN_RECORD = GFAN + "join_record";//加入记录

    public static final String GFAN_SHARE_IMAGE = GFAN + "share_image";
    /**
     * The four reserved entries are listed 10, 7, 8, 9. Each has its own segment, for example
     * /app/reserved_activity_7, so their order here has no effect on their values.
     */
    public static final String RESERVED_ACTIVITY_10 = GFAN + "reserved_activity_10";
    public static final String RESERVED_ACTIVITY_7 = GFAN + "reserved_activity_7";
    public static final String RESERVED_ACTIVITY_8 = GFAN + "reserved_activity_8";
    public static final String RESERVED_ACTIVITY_9 = GFAN + "reserved_activity_9";
    public static final String GFAN_SHOOT = GFAN + "shoot";
    public static final String GFAN_TOPIC_SQUARE = GFAN + "topic_square";//热门话题


    public static final String ATLAS_DETAIL_PAGE = GFAN + "atlas_detail_page";
    public static final String COMMENT_DETAIL_PAGE = GFAN + "comment_detail_page";
    public static final String VIDEO_DETAIL_PAGE = GFAN + "video_detail_page";
    public static final String AUTO_REPLY_MAIN = GFAN + "auto_reply_main";
    /**
     * Like the other names without GFAN_, this one still yields a path under the shared prefix:
     * /app/circle_top_list.
     */
    public static final String CIRCLE_TOP_LIST = GFAN + "circle_top_list";
    public static final String AUTO_REPLY_EDITORADD = GFAN + "auto_reply_editoradd";
    public static final String CIRCLE_ROLE_ADD_USER = GFAN + "circle_role_add_user";
    public static final String A_LITTLE_INFOMATION = GFAN + "a_little_infomation";
    /**
     * 圈子管理-板块设置-板块设置
     */
    public static final String GFAN_CIRCLE_MANAGE_SETTING = GFAN + "circle_manage_setting";
    public static final String GFAN_CIRCLE_DETAIL = GFAN + "circle_detail";//贴吧详情
    public static final String OTHER_MINE_CIRCLE_MORE = GFAN + "other_mine_circle_more";
    public static final String GFAN_SELECT_CIRCLE = GFAN + "select_circle";//裂变领取-选择创建的圈子

    public static final String GFAN_CHATROOM = GFAN + "chatroom"; //聊天室列表
    /**
     * Here the segment itself repeats gfan_, giving /app/gfan_circle_detail_reply_list. Most paths
     * carry the app prefix only once, and the next constant follows the same pattern as this one.
     */
    public static final String GFAN_CIRCLE_DETAIL_REPLY_LIST = GFAN + "gfan_circle_detail_reply_list";
    public static final String GFAN_CIRCLE_IMAGE_VIEW_PAGER = GFAN + "gfan_circle_image_view_pager";
    /**
     * Appends _onset to the circle_manage_setting segment with no slash. It is therefore a
     * separate sibling path, /app/circle_manage_setting_onset, and not a deeper level under
     * GFAN_CIRCLE_MANAGE_SETTING.
     */
    public static final String GFAN_CIRCLE_MANAGE_SETTING_ONSET = GFAN + "circle_manage_setting_onset";

}
