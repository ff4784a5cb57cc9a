/*
 * Receives the tapped row's TopicTagBean, which TopicSearchAdapter never passes as null.
 */
package cn.net.vellazo.portal.module.topic.listener;

import cn.net.vellazo.portal.bean.TopicTagBean;

public interface OnSearchItemClickListener {
    void onSearchItemClick(TopicTagBean bean);
}
