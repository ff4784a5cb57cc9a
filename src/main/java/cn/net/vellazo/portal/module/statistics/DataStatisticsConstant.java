/*
 * Fixed action-type keys for the statistics events the app reports. Each value becomes the
 * actionType entry of a DataStatistics.setParams call, and records are grouped by that exact
 * string to count them. CLICK_ keys mark one-off events to be counted, while DURATION_ keys mark
 * stay-time reports whose info holds start and end time pairs.
 */
package cn.net.vellazo.portal.module.statistics;

public class DataStatisticsConstant {

//    例:选择点击首页,actionType=click_home,param=app_startup;
//    选择点击热门,actionType=click_content,param=app_startup;
//    这样根据actionType分组来查看对应数量
    public static final String  CLICK_ENTER_LOGIN= "click_enter_login";//点击 app 登录进入按钮次数(包括引导页登录)


    /**
     * These five count entries through the matching in-page buttons. Each value is matched as an
     * exact string, so editing one separates new records from those already sent under the old
     * value.
     */
    public static final String  CLICK_RECOMMEND  = "click_recommend";//对应进入这个按钮的次数
    public static final String  CLICK_CONTENT  = "click_content";
    public static final String  CLICK_FOLLOW  = "click_follow";
    public static final String  CLICK_TOPIC  = "click_topic";
    public static final String  CLICK_MESSAGE  = "click_messae";

    /**
     * Tab-level counters. CLICK_CIRCLE counts opening the tab itself, while CLICK_JOIN_CIRCLE and
     * CLICK_CIRCLE_CLASSIFY below count deeper entries that their info parameters tell apart.
     */
    public static final String  CLICK_HOME  = "click_home";//首页tab进入次数
    public static final String  CLICK_CIRCLE  = "click_circle";//园地tab进入次数

    public static final String  CLICK_START_PAGE  = "click_start_page";//初次打开APP看到启动页次数
    public static final String  CLICK_PUBLISH  = "click_publish";//在首页点击发布按钮次数
    public static final String  CLICK_CANCEL_PUBLISH  = "click_cancel_publish";//打开发布按钮后,取消次数
    public static final String  CLICK_ACTIVE_PAGE  = "click_active_page";//分享给微信好友的点击后看到点击群发活动页面的数量

    public static final String  CLICK_JOIN_CIRCLE  = "click_join_circle";//在园地中点击任意一栏进入页面的次数(具体栏目在上一点后面的参数进行区分)
    public static final String  CLICK_CIRCLE_CLASSIFY  = "click_circle_classify";//在园地进入某一页,参数是那个分类下

    public static final String  CLICK_AUTHOR  = "click_author";//点击内容作者头像或姓名跳转进入其个人页次数
    public static final String  CHICK_CIRCLE_DETAIL  = "chick_circle_detail";//进入内容详情页次数


    /**
     * The key only names the action; which content item a count belongs to has to travel in the
     * info map.
     */
    public static final String  CLICK_COLLECT  = "click_collect";//点击内容详情页的收藏内容按钮次数
    public static final String  CLICK_CANCEL_COLLECT  = "click_cancel_collect";//拉起分享后,取消次数(参数区别收藏,分享,取消)

    public static final String  CLICK_LIKE  = "click_like";//点击内容详情页的&帖子的点赞点击次数
    public static final String  CLICK_CANCEL_LIKE  = "click_cancel_like";//对应某个内容的点击取消数量

    public static final String  CLICK_COMMENT_BOX  = "click_comment_box";//进入内容页的评论区域,点击评论输入框数量(目的知道有多少人看了评论)
    public static final String  CLICK_CHECK_COMMENT  = "click_check_comment";//点击某条评论查看该评论回复 打开收起按钮次数
    public static final String  CLICK_SEND_COMMENT  = "click_send_comment";//点击进入或回复某条评论点击输入框后提交发送按钮次数

//    停留时长：长度为输入长度的时长数组，格式为：[[开始时间,结束时间],[开始时间,结束时间],[开始时间,结束时间] … … ]
//    例，输入重置时刻开始用户的访问数据，模拟数据：[["2018-05-08 09:20:57","2018-05-08 09:20:58"],["2018-05-08 09:20:59","2018-05-08 09:21:07"],["2018-05-08 09:21:08","2018-05-08 09:21:10"],["2018-05-08 09:21:29","2018-05-08 09:22:00"]]
//    具体组件：{actionType ： action.name(key)，info:{附加信息}}

    public static final String  DURATION_RECOMMEND  = "duration_recommend";//推荐页停留时长
    /**
     * Following the format described above, the info for these keys carries an array of [start,
     * end] pairs, so one report can cover several separate visits to the same page.
     */
    public static final String  DURATION_FOLLOW  = "duration_follow";//关注页停留时长
    public static final String  DURATION_CONTENT  = "duration_content";//热门页停留时长
    public static final String  DURATION_TOPIC  = "duration_topic";//话题页停留时长
    public static final String  DURATION_MESSAGE  = "duration_message";//消息页停留时长
    public static final String  DURATION_CIRCLE  = "duration_circle";//园地tab停留时长,具体可通过后面的参数进行具体区分栏目
    public static final String  DURATION_USE  = "duration_use";//用户登陆后使用 APP 的时长（appStop时候传)

}
