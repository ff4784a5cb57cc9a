package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

/**
 * Several methods take the same BaseResponse<List<CommentReplyBean>> type, so only the method that
 * is called tells the results apart.
 */
public interface ReplyView extends PageView<List<CommentReplyBean>> {

    /**
     * show replies menu
     * @param response BaseResponse
     */
    void showReplies(BaseResponse<List<CommentReplyBean>> response);

    /**
     * show replies menu
     * @param response BaseResponse
     */
    void showReplyList(BaseResponse<List<CommentReplyBean>> response);

    /**
     * show more menu
     * @param response BaseResponse<List<CommentReplyBean>>
     */
    void showMoreReplies(BaseResponse<List<CommentReplyBean>> response);

    /**
     * set reply prop
     * @param response BaseResponse
     */
    void showReplyResult(BaseResponse response);

    /**
     * show detail
     *
     * @param response BaseResponse<ReplyCircleDetailBean>
     */
    void showReplyDetail(BaseResponse<ReplyCircleDetailBean> response);

    /**
     * show replies page
     * @param response BaseResponse
     */
    void showRepliesPage(BaseResponse<List<CommentReplyBean>> response);
}
