/*
 * Callbacks through which SearchResultPresenter hands keyword-search and follow results back to
 * the screen, on top of the inherited DataCallback for SearchResultBean. The methods come in
 * success and fail pairs, one pair for each presenter request flow, and each fail method receives
 * the whole response whose isSuccess was false. The follow and unfollow pairs also get the list
 * position that was passed into the request.
 */
package cn.net.vellazo.portal.search.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface SearchResultView extends DataCallback<SearchResultBean> {

    void onSearchSuccess(BaseResponse<SearchResultBean> searchBeanBaseResponse);
    void onSearchFail(BaseResponse<SearchResultBean> searchBeanBaseResponse);
    void onSearchNextSuccess(BaseResponse<SearchResultBean> searchBeanBaseResponse);
    void onSearchNextFail(BaseResponse<SearchResultBean> searchBeanBaseResponse);
    /**
     * position is the value given to followUser, passed back unchanged.
     */
    void onFollowSuccess(BaseResponse response, int position);
    void onFollowFail(BaseResponse response, int position);
    void onUnfollowSuccess(BaseResponse response, int position);
    void onUnfollowFail(BaseResponse response, int position);
    void onLoadMoreSuccess(BaseResponse<SearchResultBean> response);
    void onLoadMoreFail(BaseResponse<SearchResultBean> response);
    void onFirstPageSuccess(BaseResponse<SearchResultBean> response);
    void onDataRefreshFail(BaseResponse<SearchResultBean> response);
    void onReloadSuccess(BaseResponse<SearchResultBean> response);
    void onReloadFail(BaseResponse<SearchResultBean> response);
    void onLoadMoreResultsSuccess(BaseResponse<SearchResultBean> response);
    void onLoadMoreResultsFail(BaseResponse<SearchResultBean> response);
    /**
     * Pair used by searchCurrentPage, whose success does not advance the page counter.
     */
    void onSearchPageSuccess(BaseResponse<SearchResultBean> response);
    void onSearchPageFail(BaseResponse<SearchResultBean> response);

}
