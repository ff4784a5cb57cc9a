/*
 * Defines the callbacks UserListPresenter calls back on. Each request family has a success and
 * failure pair: refresh, load-more, search, action, topic refresh, topic load-more, follow and
 * unfollow. Transport errors arrive instead through onLoadError or onError, which come from
 * DataCallback. A failure method here means the server answered but reported no success.
 */
package cn.net.vellazo.portal.nim.user.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface UserListView extends DataCallback {
    void onRefreshSuccess6(BaseResponse<UserListBean> result);

    void onRefreshFailure(BaseResponse<UserListBean> result);

    /**
     * Both circle-user and search load-more calls report here, so an implementation appends
     * whichever list is showing.
     */
    void onLoadMoreSuccess(BaseResponse<UserListBean> result);

    void onLoadMoreFailure(BaseResponse<UserListBean> result);

    void onSearchSuccess(BaseResponse<UserListBean> result);

    void onSearchFailure(BaseResponse<UserListBean> result);

    void onActionSuccess(BaseResponse result);

    void onActionFailure(BaseResponse result);

    void onTopicRefreshSuccess(BaseResponse<UserListBean> result);

    void onTopicRefreshFailure(BaseResponse<UserListBean> result);

    void onTopicLoadMoreSuccess(BaseResponse<UserListBean> result);

    void onTopicLoadMoreFailure(BaseResponse<UserListBean> result);

    void onFollowSuccess();

    /**
     * Gets only the server's error message, not the full response.
     */
    void onFollowFailure(String reason);

    void onUnfollowSuccess();

    void onUnfollowFailure(String reason);
}
