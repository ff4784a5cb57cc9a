/*
 * Marker interface extending PageView with no methods of its own.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.presenter3.PageView;

public interface TopicBaseView extends PageView {

}
