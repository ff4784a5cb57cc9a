/*
 * Single-method callback that hands over one chosen TopicTagBean.
 */
package cn.net.vellazo.portal.module.topic.callback;

import cn.net.vellazo.portal.bean.TopicTagBean;

public interface OnTagSelectedListener {
    void onTagSelected(TopicTagBean tag);
}
