/*
 * Fetches comment replies and posts new replies for a post-detail screen, passing each result to
 * the view. The first load and load-more call the same list endpoint and differ only in which view
 * callbacks they use. No paging state is kept here, so the caller must put any page values into
 * params. Every failure, whether rejected by the server or lost in transport, reaches the view as
 * a null argument.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CommentReplyPresenter extends CommentReply.AbPresenter{

    public CommentReplyPresenter(Context context) {
        super(context);
    }


    @Override
    public void getCommentReply(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getCommentReplyList(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> listBaseResponse) {
                // The result is ignored when the view has detached before the response arrives.
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        mView.onSuccessCommentReply(listBaseResponse);
                    } else {
                        // The server's rejected response is not passed on, so the view cannot read
                        // a status reason from this callback.
                        mView.onFailureCommentReply(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onFailureCommentReply(null);
                }
            }
        });
    }

    @Override
    public void getMoreCommentReply(Map<String, String> params) {
        // Same endpoint as getCommentReply; only the callbacks differ, so the caller is
        // responsible for advancing the page in params.
        startHttpTask(createApiRequestServiceLogin().getCommentReplyList(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetMoreCommentReply(baseResponse);

                    } else {
                        mView.onFailureGetMoreCommentReply(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onFailureGetMoreCommentReply(null);
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, String> params) {
        // Posting goes to replyInfo instead of the list endpoint, and a success carries the single
        // created reply.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessReply(baseResponse);
                    } else {
                        mView.onFailureReply(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    // A transport failure is reported with the same null as a server rejection, so
                    // the view cannot tell them apart.
                    mView.onFailureReply(null);
                }
            }
        });
    }


}
