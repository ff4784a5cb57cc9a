package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HotRecommendBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

/**
 * List callbacks plus showCachedItems, which receives a list read back from the cache rather than
 * a response.
 */
public interface HotRecommendView extends DataCallback {

    void showRefreshedItems(BaseResponse<List<HotRecommendBean>> response);

    void onRefreshFailed(String errorMsg);

    void showMoreItems(BaseResponse<List<HotRecommendBean>> response);

    void onLoadMoreFailed(String errorMsg);

    void showCachedItems(List<HotRecommendBean> result);

}
