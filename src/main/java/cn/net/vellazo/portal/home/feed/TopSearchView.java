/*
 * Callbacks for topic search, combining the page and data callback contracts. New topics, hot
 * topics, top topics and banners arrive as full responses, while showTopicList takes a bare list.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeTopSearchBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface TopSearchView extends PageView, DataCallback {

    void showNewTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> data);

    void showHotTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> data);

    void showTopTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> data);

    void showTopicBanners(BaseResponse<List<HomeTopSearchBean.TopicListBean>> data);

    void showTopicList(List<HomeTopSearchBean.TopicListBean> data);
}
