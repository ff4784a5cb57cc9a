package cn.net.vellazo.portal.module.home.type;

/**
 * 榜样 首页 视图判断
 */
public class RecomType {
    /*** 横版*/
    public static final int POST_HOR = 1001;
    /*** 竖版*/
    public static final int POST_VER = 1002;
    /*** 默认状态*/
    public static final int POST_NULL = -1;
}
