/*
 * Marker interface extending DataCallback, adding no methods of its own.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.presenter3.DataCallback;

public interface TopicPlainView extends DataCallback {

}
