/*
 * Callbacks for the phone type list: loaded and failed pairs for the first and the next page, plus
 * onCachedListLoaded for the list read back from cache.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface UserPhoneTypeView extends PageView, DataCallback {

    void onFirstPageLoaded(BaseResponse<List<UserPhoneTypeBean>> baseResponse);

    void onFirstPageFailed(BaseResponse<List<UserPhoneTypeBean>> baseResponse);

    /**
     * Takes the decoded list itself, with no response status to check.
     */
    void onCachedListLoaded(List<UserPhoneTypeBean> baseResponse);

    void onNextPageLoaded(BaseResponse<List<UserPhoneTypeBean>> baseResponse);

    void onNextPageFailed(BaseResponse<List<UserPhoneTypeBean>> baseResponse);
}
