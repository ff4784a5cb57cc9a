/*
 * Integer view-type codes that NotificationAdapter maps to its row layouts.
 */
package cn.net.vellazo.portal.module.message.adapter;

public class NotificationModelType {

    public static final int NO_NULL = 0;
    public static final int CHECK_TYPE = 1;  //审核类型
    public static final int NEWS_TYPE = 2; //新闻类型

}
