/*
 * Callbacks for a post detail screen with replies: the post, reply circles and related threads
 * each arrive as a whole BaseResponse with a matching error callback taking a message, single
 * replies arrive as a ReplyCircleDetailBean, and hideReplyLoading and showReplyEmpty carry no
 * data.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ReplyCircleDetailView extends PageView<PostBean> {
	void showPostDetail(BaseResponse<PostBean> postBeanBaseResponse);

	void showReplyCircles(BaseResponse<List<ReplyCircleDetailBean>> listBaseResponse);

	void showRelatedThreads(BaseResponse<List<PostBean.RelatedThreadListBean>> listBaseResponse);

	void showReplyDetail(ReplyCircleDetailBean circleDetailBean);

	void showReplyCircleDetail(ReplyCircleDetailBean replyCircleDetailBean);

	void hideReplyLoading();

	void showPostDetailError(String msg);

	/**
	 * 显示评论详细的错误信息
	 */
	void showReplyError(String e);

	void showReplyCircleError(String e);

	void showRelatedError(String e);

	void showReplyEmpty();
}
