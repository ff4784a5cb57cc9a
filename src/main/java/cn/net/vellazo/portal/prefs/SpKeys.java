/*
 * Collects the string keys used to store and read cached values, one constant per cached item.
 * Every value begins with "SP_". All other code refers to a key through these constants, so
 * changing a value changes where that item is looked up, and anything saved under the old string
 * is no longer read through the constant.
 */
package cn.net.vellazo.portal.prefs;

public class SpKeys {
    /**
     * The only private key. Callers get it through getPostInitData instead of reading the field.
     */
    private static String POST_INIT_DATA = "SP_POST_INIT_DATA";
    /**
     * Unlike the other keys, this value ends with an underscore, so it reads as the start of a
     * longer key and not a complete one.
     */
    public static String CIRCLE_JOIN_VALUE_PREFIX = "SP_CIRCLE_JOIN_VALUE_";
    public static String CIRCLE_JOIN_VALUE_ARRAY = "SP_CIRCLE_JOIN_VALUE_ARRAY";
    public static String SEARCH_KEYWORDS = "SP_SEARCH_KEYWORDS";
    public static String SEARCH_KEYWORDS_CIRCLE = "SP_SEARCH_KEYWORDS_CIRCLE";
    /**
     * The value has no underscore between RESTART and APP, unlike the constant's name, and lookups
     * depend on the exact value.
     */
    public static String RESTART_APP = "SP_RESTARTAPP";
    public static String TOPIC_HANDPICKED_APP = "SP_TOPIC_HANDPICKED_APP";
    public static String TOPIC_RELATED_CIRCLE = "SP_TOPIC_RELATED_CIRCLE";
    public static String TOPIC_HOT_RECOMMEND = "SP_TOPIC_HOT_RECOMMEND";
    public static String CALENDER_TODAY = "SP_CALENDER_TODAY";
    public static String LOCATION = "SP_LOCATION";
    /**
     * Latitude, longitude, time and detail are separate keys next to LOCATION, so each part is
     * stored and read independently.
     */
    public static String LOCATION_LATITUDE = "SP_LOCATION_LATITUDE";
    public static String LOCATION_LONGITUDE = "SP_LOCATION_LONGITUDE";
    public static String LOCATION_TIME = "SP_LOCATION_TIME";
    public static String LOCATION_DETAIL = "SP_LOCATION_DETAIL";
    public static String COOKIES = "SP_COOKIES";
    public static String SPLASH_AD = "SP_SPLASH_AD";
    public static String MINE_MY_CIRCLE_LIST_DATA = "SP_MINE_MY_CIRCLE_LIST_DATA";
    public static String MINE_GB_DETAIL = "SP_MINE_GB_DETAIL";
    public static String MINE_GB_PRIZE = "SP_MINE_GB_PRIZE";
    public static String POST_OTHER_MINE_CIRCLE = "SP_POST_OTHER_MINE_CIRCLE";
    public static String PERMISS_TIP = "SP_PERMISS_TIP";
    public static String VIDEO_GUIDE = "SP_VIDEO_GUIDE";
    public static String CIRCLE_NOTICE_DATA = "SP_CIRCLE_NOTICE_DATA";
    /**
     * These fields are public, static and not final, so any code can reassign a key at runtime,
     * and every later read uses the new string.
     */
    public static String FIRSTLAUNCH_CIES = "SP_FIRSTLAUNCH_CIES";
    public static String FIRSTLAUNCH_MYCIES = "SP_FIRSTLAUNCH_MYCIES";
    public static String MINE_BASEDATA = "SP_MINE_BASEDATA";
    public static String MINE_ISSUE_ISSUE = "SP_MINE_ISSUE_ISSUE";
    public static String MINE_ISSUE_COLLECT = "SP_MINE_ISSUE_COLLECT";
    public static String MINE_ISSUE_COLLECT_MORE = "SP_MINE_ISSUE_COLLECT_MORE";
    public static String MINE_ISSUE_TOPIC = "SP_MINE_ISSUE_TOPIC";
    public static String MINE_ISSUE_PRISE = "SP_MINE_ISSUE_PRISE";
    public static String MINE_ISSUE_REPLY = "SP_MINE_ISSUE_REPLY";
    public static String MINE_MY_PRODUCT_LIBRARY = "SP_MINE_MY_PRODUCT_LIBRARY";
    public static String MINE_LOOK_GOLDEN_DIAMOND_DATA = "SP_MINE_LOOK_GOLDEN_DIAMOND_DATA";
    public static String MINE_LOOK_SIGN_IN_DATA = "SP_MINE_LOOK_SIGN_IN_DATA";
    public static String OTHER_MINE_PRESENTER = "SP_OTHER_MINE_PRESENTER";
    public static String OTHER_MINE_POST = "SP_OTHER_MINE_POST";
    public static String OTHER_MINE_CIRCLE = "SP_OTHER_MINE_CIRCLE";
    public static String CIRCLE_CATEGORY_DATA = "SP_CIRCLE_CATEGORY_DATA";
    public static String SPECIAL_MYROLE = "SP_SPECIAL_MYROLE";

    /**
     * Always returns the private key's current value, which nothing in this class reassigns.
     */
    public static String getPostInitData() {
        return POST_INIT_DATA;
    }
}
