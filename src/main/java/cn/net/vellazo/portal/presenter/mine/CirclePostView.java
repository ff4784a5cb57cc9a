/*
 * Callbacks CirclePostPresenter uses to report post results: a loaded and a failed variant for the
 * first page and for the next page, a cached list, a visibility update and a submit result.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CirclePostView extends PageView, DataCallback {

    void onFirstPageLoaded(BaseResponse<List<CircleOtherPeppleFmPostBean>> base);

    void onFirstPageFailed(BaseResponse<List<CircleOtherPeppleFmPostBean>> base);

    /**
     * Receives the list decoded from cache rather than a response, because only the result list of
     * the first page was stored.
     */
    void onCachedListLoaded(List<CircleOtherPeppleFmPostBean> cachedResult);

    void onNextPageLoaded(BaseResponse<List<CircleOtherPeppleFmPostBean>> base);

    void onNextPageFailed(BaseResponse<List<CircleOtherPeppleFmPostBean>> base);

    void onPostVisibilityUpdated(BaseResponse<MineIssueUpdatePostPubOrPriBean> result);

    void onPostSubmitted(BaseResponse result);
}
