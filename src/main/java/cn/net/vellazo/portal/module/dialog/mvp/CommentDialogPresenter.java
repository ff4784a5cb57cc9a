/*
 * Presenter for the comment dialog. Each method turns a string map into a request body through
 * RequestBodyUtils, runs it with startHttpTask, and routes the result to ICommentDialog.IView.
 * getComment and getMoreComment call the same reply-list endpoint, so the caller's params decide
 * which page comes back. replyThread and commentReply likewise share the replyInfo endpoint. Every
 * callback first checks that a view is set, so a response arriving without one is dropped.
 */
package cn.net.vellazo.portal.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CommentDialogPresenter extends ICommentDialog.AbPresenter {
    public CommentDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void getComment(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(
                RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> data) {
                        // Nothing is delivered when no view is set.
                        if (null != mView) {
                            // A response with isSuccess false is reported with null, so the view
                            // gets no server reason and cannot tell it from a network failure.
                            if (data.isSuccess()) {
                                mView.onSuccessGetComment(data);
                            } else {
                                mView.onFailureGetComment(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null != mView) {
                            mView.onFailureGetComment(null);
                        }
                    }
                });
    }

    @Override
    public void getMoreComment(Map<String, String> params) {
        // Same request as getComment; only the success and failure callbacks differ, so the view
        // can tell a later page from the first load.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(
                RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> data) {
                        if (null != mView) {
                            if (data.isSuccess()) {
                                mView.onSuccessGetMoreComment(data);
                            } else {
                                mView.onFailureGetMoreComment(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (null != mView) {
                            mView.onFailureGetMoreComment(null);
                        }
                    }
                });
    }

    @Override
    public void replyThread(Map<String, String> params) {
        // Sends a reply; on success the view gets the reply bean from getResult.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> data) {
                if (null != mView) {
                    if (data.isSuccess()) {
                        mView.onSuccessComment(data.getResult());
                    } else {
                        // Failure here carries no reason, unlike commentReply.
                        mView.onFailureComment();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.onFailureComment();
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, String> params) {
        // Same endpoint as replyThread, but failures pass the server's statusReason or the network
        // message to the view.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> data) {
                if (null != mView) {
                    if (data.isSuccess()) {
                        mView.onSuccessReply(data.getResult());
                    } else {
                        // Requires a status object on every unsuccessful response; its reason text
                        // goes to the view.
                        mView.onFailureReply(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.onFailureReply(msg);
                }
            }
        });
    }
}
