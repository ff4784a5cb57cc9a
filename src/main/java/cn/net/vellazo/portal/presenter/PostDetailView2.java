/*
 * Callbacks that PostDetailPresenter2 fires for the post page. Each request has its own loaded and
 * fail pair, and onPostNotFound covers the not-found status. Transport errors from loadPost arrive
 * through onError, which comes from PageView.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface PostDetailView2 extends PageView {

    void onCommentFail(String error);

    void onRepliesFail(String error);

    void onPostFail(String error);

    void onReplyFail(String error);

    void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> result);

    void onReplyLoaded(ReplyCircleDetailBean reply);

    void onPostLoaded(BaseResponse<PostBean> result);

    void onRelatedFail(String error);

    void onRelatedLoaded(BaseResponse<List<PostBean.RelatedThreadListBean>> result);

    void onPostNotFound();

    void onCommentPosted(ReplyCircleDetailBean reply);
}
