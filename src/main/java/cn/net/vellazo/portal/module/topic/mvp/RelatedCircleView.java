/*
 * Callbacks RelatedCirclePresenter drives: refreshCircles after a page-1 load, appendCircles for
 * later pages, an error method for each of the two modes, and showRelatedCircles for the cached
 * list.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicRelatedCircleBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface RelatedCircleView extends DataCallback {
    void showRelatedCircles(List<TopicRelatedCircleBean> relatedCircles);

    void showRefreshError(String erroStr);

    void showLoadMoreError(String errorStr);

    void appendCircles(BaseResponse<List<TopicRelatedCircleBean>> response);

    void refreshCircles(BaseResponse<List<TopicRelatedCircleBean>> response);
}
