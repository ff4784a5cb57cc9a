/*
 * Declares the callbacks that SearchPresenter reports into. There is a success and a failure pair
 * for the first page, the next page, the user first and next page, the unpaged all search, follow
 * and unfollow. The follow and unfollow pairs also carry the list position. Failure callbacks
 * receive the server reply whose isSuccess was false. Transport errors arrive through onError,
 * which is inherited rather than declared here.
 */
package cn.net.vellazo.portal.module.circle.search.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface SearchResultView extends DataCallback<SearchResultBean> {
    void onFirstPageSuccess(BaseResponse<SearchResultBean> response);

    void onUserNextPageSuccess(BaseResponse<SearchResultBean> response);

    void onFirstPageFailure(BaseResponse<SearchResultBean> response);

    void onNextPageFailure(BaseResponse<SearchResultBean> response);

    void onUserFirstPageSuccess(BaseResponse<SearchResultBean> response);

    void onUserNextPageFailure(BaseResponse<SearchResultBean> response);
    void onAllSuccess(BaseResponse<SearchResultBean> response);
    void onFollowSuccess(BaseResponse response, int position);
    void onUnfollowFailure(BaseResponse response, int position);
    void onFollowFailure(BaseResponse response, int position);
    void onUnfollowSuccess(BaseResponse response, int position);
    void onUserFirstPageFailure(BaseResponse<SearchResultBean> response);
    void onAllFailure(BaseResponse<SearchResultBean> response);

    void onNextPageSuccess(BaseResponse<SearchResultBean> response);
}
