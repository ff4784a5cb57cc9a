/*
 * Callbacks TopicSearchPresenter uses: a display and error pair for the tag search and another for
 * the initial publish data. Neither error method carries a message.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface TopicSearchView extends PageView {

    void showTags(BaseResponse<List<TopicTagBean>> response);

    void onTagsError();

    void showSearchResult(BaseResponse<TopicSearchBean> response);

    void onSearchError();

}
