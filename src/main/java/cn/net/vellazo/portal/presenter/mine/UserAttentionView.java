/*
 * Callbacks UserAttentionPresenter uses: loaded and failed pairs for the first and the next page,
 * each carrying the whole UserAllAttentionBean response, plus the cached object.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserAllAttentionBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UserAttentionView extends PageView, DataCallback {

    void onFirstPageLoaded(BaseResponse<UserAllAttentionBean> userAllAttentionBase);

    void onFirstPageFailed(BaseResponse<UserAllAttentionBean> userAllAttentionBase);

    /**
     * Gets the bare bean decoded from cache, with no response status to check.
     */
    void onCachedLoaded(UserAllAttentionBean userAllAttention);

    void onNextPageLoaded(BaseResponse<UserAllAttentionBean> userAllAttentionBase);

    void onNextPageFailed(BaseResponse<UserAllAttentionBean> userAllAttentionBase);
}
