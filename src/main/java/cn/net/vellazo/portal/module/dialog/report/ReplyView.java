/*
 * Callbacks that ReplyCirclePresenter drives for reply detail and reply lists. Each is reached
 * only while the presenter still holds this view.
 */
package cn.net.vellazo.portal.module.dialog.report;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ReplyView extends PageView {

    /**
     * ReplyCirclePresenter passes null here and to onRepliesFailed in every case.
     */
    void onMoreRepliesFailed(BaseResponse<List<ReplyCircleDetailBean>> response);

    void onCircleDetailLoaded(ReplyCircleDetailBean bean);

    void onReplyDetailLoaded(ReplyCircleDetailBean bean);

    void onDetailFailed();

    void onError4(String errMsg);

    void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> response);

    void onRepliesFailed(BaseResponse<List<ReplyCircleDetailBean>> response);

    void onMoreRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> response);
}
