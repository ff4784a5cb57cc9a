/*
 * Marker class whose body holds only a note and no data.
 */
package cn.net.vellazo.portal.eventbus;

public class OverTokenRefresh {
    /**
     * 过期刷新重新获取的token
     */
}
