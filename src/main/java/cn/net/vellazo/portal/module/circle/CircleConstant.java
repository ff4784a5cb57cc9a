/*
 * Holds shared constants: string type codes TC01 to TC12 for article kinds, integer view-type ids
 * 1 to 7 for the circle detail adapter, and string key names for image and circle detail values.
 */
package cn.net.vellazo.portal.module.circle;

public class CircleConstant {

    // 文章类型
    /**
     * 一般文章
     */
    public static final String GENERAL = "TC01";
    /**
     * 快问快答
     */
    public static final String QUICK = "TC02";
    public static final String REPLY = "TC03";
    public static final String ACTIVITY = "TC04";
    public static final String PRODUCT = "TC05";
    public static final String NINE_IMAGE = "TC06";
    public static final String STRAG = "TC07";
    /**
     * 手机墙
     */
    public static final String PHONE_WALL = "TC08";
    /**
     * 壁纸
     */
    public static final String WALLPAPER = "TC09";

    public static final String TIME_LINE = "TC10";
    public static final String STYLE_TOPIC = "TC11";
    public static final String STYLE_NEWS = "TC12";



    // 圈子详情适配器的类型

    public static final int CIRCLE_DETAIL_MAIN_NIME = 1;

    /**
     * 多图
     */
    public static final int CIRCLE_DETAIL_ITEM_NINE = 2;

    /**
     * View-type ids run consecutively from 1 and must stay distinct, since the adapter tells item
     * layouts apart by them.
     */
    public static final int TOPIC = 3;
    public static final int CATEGORY = 4;

    /**
     * 推荐圈子
     */
    public static final int RECOMMEND = 5;

    public static final int CORNER = 6;
    /**
     * 推荐整张图片
     */
    public static final int RECOMMEND_WHOLE = 7;


    /**
     * Key names, distinct from each other, used to store and look up image and circle detail
     * values.
     */
    public static final String IMAGE_BEAN = "image_bean";


    public static final String IMAGE_TYPE = "image_type";

    public static final String IMAGE_POSITION = "image_position";

    public static final String CIRCLE_DETAIL_ID = "circle_detail_id";

    /**
     * All members are static, so an instance carries no state.
     */
    public CircleConstant() {
    }
}
