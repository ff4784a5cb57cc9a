/*
 * Gathers the string keys under which cached page data, guide flags, search words, location values
 * and similar entries are stored, so that readers and writers of one entry share one name. A few
 * keys are static final and so are inlined into callers at compile time. Most are public static
 * and non-final, so any code may reassign one at run time, and every later lookup through that
 * field then uses the new key. The post-init key alone is private and is reached only through its
 * getter and setter.
 */
package cn.net.vellazo.portal.common;

/**
 * SharedPreferences 管理
 */

public class CfSpUtils {

    /**
     * These final keys are compile-time constants, so editing a value changes the stored key only
     * in recompiled callers. Data already saved under the old string stays where it was and is no
     * longer found.
     */
    public final static String CACHE_CIRCLE = "circle_main";
    public final static String CACHE_CIRCLE_THEME = "circle_theme";
    public final static String HOME_NEW_CONCERN = "home_new_concern";

    public final static String HOME_NEW_CONCERN_ADD_HTML = "home_new_concern_add_html";
    public final static String HOME_NEW_RECOMMEND_NEW ="home_new_recommend_new";
    /**
     * The field ends in MAX while the value ends in maxid, so the stored key is
     * home_new_recommend_new_add_maxid.
     */
    public final static String HOME_NEW_RECOMMEND_NEW_ADD_MAX = "home_new_recommend_new_add_maxid";

    //推荐界面
    public static String SP_FORUM_RECOMMEND_DATA = "SP_FORUM_RECOMMEND_DATA";

    //关注界面
    public static String SP_FORUM_CONCERN_DATA_All = "SP_FORUM_CONCERN_DATA";
    public static String SP_FORUM_PLATE_DATA = "SP_FORUM_PLATE_DATA";
    //板块分区配置(tab配置)
    public static String SP_CIRCLE_SORT_TAB = "SP_CIRCLE_SORT_TAB";
    //板块分区配置 (内容)
    public static String SP_CIRCLE_SORT_DETAIL = "SP_CIRCLE_SORT_DETAIL";
    //圈子 tab配置
    public static String SP_CIRCLE_MAIN = "SP_CIRCLE_MAIN_DATA";
    //圈子添加-关注数据和推荐数据
    public static String SP_CIRCLE_SORT = "SP_CIRCLE_SORT";

    //圈子头部数据
    public static String SP_HOME_RECOM_HEADER = "SP_HOME_RECOM_HEADER";
    public static String SP_HOME_HEAD_CIRCLE = "SP_HOME_HEAD_CIRCLE";
    //圈子数据
    public static String SP_HOME_RECOM_LIST = "SP_HOME_RECOM_LIST";
    //信息流数据
    public static String SP_HOME_RECOM_LIST_NEW = "SP_HOME_RECOM_LIST_NEW";
    //果小圈数据
    public static String SP_HOME_RECOM_GXQ = "SP_HOME_RECOM_GXQ";
    //MINE 推荐圈子
    public static String SP_MINE_RECOMMEND_CIRCLE = "SP_MINE_RECOMMEND_CIRCLE";

    //首发投稿
    public static String SP_TAB_DATA = "SP_TAB_DATA";
    public static String SP_ROLE_GUIDE = "SP_ROLE_GUIDE";

    //请求错误重启
    public static String SP_RESTARTAPP = "SP_RESTARTAPP";

    public static String SP_CATEGORY_GUIDE = "SP_CATEGORY_GUIDE";

    //搜索帖子
    public static String SP_SEARCH_KEYWORDS = "SP_SEARCH_KEYWORDS";
    //搜索圈子
    public static String SP_SEARCH_KEYWORDS_CIRCLE = "SP_SEARCH_KEYWORDS_CIRCLE";
    //圈子搜索记录
    public final static String CIRCLE_SEARCH_HISTORY = "circle_search_history";
    public static String SP_SOPHIX_UPDATING = "SP_SOPHIX_UPDATING";
    //渠道号
    public static String SP_CHANEL_DATA = "SP_CHANEL_DATA";
    // 首页表态列表
    public static String SP_HOME_CONCER_LIST = "SP_HOME_CONCER_LIST";
    public static String SP_COOKIES = "SP_COOKIES";
    public static String SP_LOCATION = "SP_LOCATION";
    public static String SP_LOCATION_LATITUDE = "SP_LOCATION_LATITUDE";
    public static String SP_LOCATION_LONGITUDE = "SP_LOCATION_LONGITUDE";

    //ME
    public static String SP_WELFARE_CERNTER_DATA = "SP_WELFARE_CERNTER_DATA";
    public static String SP_TASK_CERNTER_DATA = "SP_TASK_CERNTER_DATA";

    //引导
    public static String SP_HOMEFRAGMENT_GUIDE = "SP_HOMEFRAGMENT_GUIDE";
    public static String SP_CIRCLEMAIN_GUIDE = "SP_CIRCLEMAIN_GUIDE";
    //帖子引导
    public static String SP_MARK_GUIDE = "SP_MARK_GUIDE";
    public static String SP_VIDEO_GUIDE = "SP_VIDEO_GUIDE";
    public static String SP_POST_GUIDE = "SP_POST_GUIDE";
    //当前果饭地理位置
    public static String SP_HOME_CURRENT_POSITION = "SP_HOME_CURRENT_POSITION";
    public static String SP_HOME_CURRENT_POSITION_NEW = "SP_HOME_CURRENT_POSITION_NEW";
    public static String SP_LOCATION_TIME = "SP_LOCATION_TIME";
    public static String SP_LOCATION_DETAIL = "SP_LOCATION_DETAIL";
    //领取果饭币
    public static String SP_USERSIGN = "SP_USERSIGN";
    public static String SP_USERSIGN_IS_SUCCESS = "SP_USERSIGN_IS_SUCCESS";
    //自媒体
    public static String SP_POST_SELECT_DATA = "SP_POST_SELECT_DATA";
    //标签引导
    public static String SP_CIRCLE_CATEGORY = "SP_CIRCLE_CATEGORY_DATA";
    //隐私政策弹窗
    public static String SP_PRIVATE_TIP = "SP_PRIVATE_TIP";

    /**
     * 首次启动红点显示
     */
    //构建圈子
    public static String SP_FIRSTLAUNCH_CIES = "SP_FIRSTLAUNCH_CIES";
    //我的圈子
    public static String SP_FIRSTLAUNCH_MYCIES = "SP_FIRSTLAUNCH_MYCIES";
    //发布贴子
    public static String SP_POST_MAIN_DATA = "SP_POST_MAIN_DATA";
    public static String SP_POST_HOME_SORT_LEFT = "SP_POST_HOME_SORT_LEFT";
    /**
     * The value spells ROGHT, not RIGHT. Code that goes through the field always gets the same
     * key, but editing the string would leave previously saved data unreachable.
     */
    public static String SP_POST_HOME_SORT_RIGHT = "SP_POST_HOME_SORT_ROGHT";

    //创建果饭圈
    public static String SP_CREATE_CIRCLE_FISRT = "SP_CREATE_CIRCLE_FISRT";

    /**
     * 圈子管理员
     */
    public static String SP_CMSETTING_ROLE = "SP_CMSETTING_ROLE";
    public static String SP_CMSETTING_CATEGORY = "SP_CMSETTING_CATEGORY";
    public static String SP_CMSETTING_FORBIDDEN = "SP_CMSETTING_FORBIDDEN";
    public static String SP_CMSETTING_MARK = "SP_CMSETTING_MARK";

    public static String SP_OTHER_MINE_PRESENTER = "SP_OTHER_MINE_PRESENTER";
    public static String SP_OTHER_MINE_POST = "SP_OTHER_MINE_POST";
    public static String SP_OTHER_MINE_REPLY = "SP_OTHER_MINE_REPLY";
    public static String SP_OTHER_MINE_CIRCLE = "SP_OTHER_MINE_CIRCLE";
    public static String SP_MINE_PRESENTER = "SP_MINE_PRESENTER";
    public static String SP_MINE_MY_CIRCLE_LIST_DATA = "SP_MINE_MY_CIRCLE_LIST_DATA";
    public static String SP_MINE_USER_INFO_CIRCLE = "SP_MINE_USER_INFO_CIRCLE";
    public static String SP_MINE_GF_ACTIVITY = "SP_MINE_GF_ACTIVITY";
    public static String SP_MINE_ISSUE_COLLECT = "SP_MINE_ISSUE_COLLECT";
    public static String SP_MINE_ISSUE_COLLECT_MORE = "SP_MINE_ISSUE_COLLECT_MORE";
    public static String SP_MINE_ISSUE_PRISE = "SP_MINE_ISSUE_PRISE";
    public static String SP_MINE_ISSUE_REPLY = "SP_MINE_ISSUE_REPLY";
    public static String SP_MINE_ISSUE_TOPIC = "SP_MINE_ISSUE_TOPIC";
    public static String SP_MINE_MY_PRODUCT_LIBRARY = "SP_MINE_MY_PRODUCT_LIBRARY";
    public static String SP_MINE_USER_PHONE = "SP_MINE_USER_PHONE";
    public static String SP_MINE_ISSUE_ISSUE = "SP_MINE_ISSUE_ISSUE";
    public static String SP_MINE_GB_DETAIL = "SP_MINE_GB_DETAIL";
    public static String SP_MINE_GB_PRIZE = "SP_MINE_GB_PRIZE";

    public static String SP_POST_OTHER_MINE_CIRCLE = "SP_POST_OTHER_MINE_CIRCLE";
    public static String SP_SPECIAL_MYROLE = "SP_SPECIAL_MYROLE";

    public static String SP_AUTO_REPLY_LIST = "SP_AUTO_REPLY_LIST";

    public static String SP_CIRCLE_NOTICE_DATA = "SP_CIRCLE_NOTICE_DATA";

    public static String SP_PRODUCT_DATA = "SP_PRODUCT_DATA";

    public static String SP_CALENDER_TODAY = "SP_CALENDER_TODAY";

    public static String SP_CIRCLE_BASEINFO = "SP_CIRCLE_BASEINFO";
    //推荐贴吧
    public static String SP_CIRCLE_HOT_RECOMMEND = "SP_CIRCLE_HOT_RECOMMEND";
    //取消关注数据缓存
    public static String SP_CIRCLE_JOIN_VALUE = "SP_CIRCLE_JOIN_VALUE_";
    public static String SP_CIRCLE_JOIN_VALUE_ARRAY = "SP_CIRCLE_JOIN_VALUE_ARRAY";

    /**
     * Private, unlike the other keys, so code outside the class reads and changes it only through
     * the two methods below. It starts as SP_POST_INIT_DATA.
     */
    private static String SP_POST_INIT_DATA = "SP_POST_INIT_DATA";

    /**
     * Returns the current key, which reflects the most recent setSpPostInitData call if there was
     * one.
     */
    public static String getSpPostInitData() {
        return SP_POST_INIT_DATA;
    }

    /**
     * The parameter shadows the static field, hence the class-qualified assignment. The new key
     * holds for every later caller until the class is loaded again, and passing null makes
     * getSpPostInitData return null.
     */
    public static void setSpPostInitData(String SP_POST_INIT_DATA) {
        CfSpUtils.SP_POST_INIT_DATA = SP_POST_INIT_DATA;
    }
}
