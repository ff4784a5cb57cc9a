/*
 * Signal class carrying no data beyond its type.
 */
package cn.net.vellazo.portal.eventbus;

public class RefreshEB {
    /**
     * 有权限的设置下刷新
     */
}
