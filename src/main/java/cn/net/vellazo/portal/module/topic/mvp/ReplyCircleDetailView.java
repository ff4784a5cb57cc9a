/*
 * Callbacks ReplyCirclePresenter calls: showSubmittedDetail or showError7 after requestDetail,
 * showDetail or onDetailFailed after requestDetailView, and showReplyList or showListError after
 * requestReplyList.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ReplyCircleDetailView extends PageView {
    void showDetail(ReplyCircleDetailBean replyCircleDetailBean);

    void showSubmittedDetail(ReplyCircleDetailBean replyCircleDetailBean);
    void showError7(String errorCode);
    void onDetailFailed();

    void showReplyList(BaseResponse<List<ReplyCircleDetailBean>> replyList);
    void showListError(String msg);
}
