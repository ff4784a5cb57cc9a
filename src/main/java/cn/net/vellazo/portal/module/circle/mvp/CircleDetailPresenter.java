/*
 * Issues the network requests behind a circle post's detail screen: the post itself, its reply
 * list, replies to the post, replies to a comment and related threads. Each method turns its
 * parameter map into a request body with RequestBodyUtils and hands the call to startHttpTask. It
 * then routes the outcome to a matching success or failure callback on mView. A server answer that
 * is not a success and a transport failure usually end in the same failure callback, so the view
 * sees one error path per request.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

/**
 * Adds no fields: each method only builds one request and maps its outcome onto mView callbacks.
 */
public class CircleDetailPresenter extends ICircleDetail.AbPresenter {
    public CircleDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleDetailData(Map<String, String> params) {
        // String-valued parameters go through getRequestBody. The result reaches the view in one
        // of three ways: a success passes the whole response, a status code of "404" is reported
        // as deleted content, and any other non-success passes the server's status reason.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<CircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleDetailBean> response) {
                // When mView is null the response is dropped without any callback; the same check
                // guards every callback in this file.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetCircleDetail(response);
                    } else {
                        // TextUtils.equals compares the status code as a string. A code of "404"
                        // triggers onContentHasDelete, while "500" or a null code falls through to
                        // onFailureGetCircleDetail with the status reason.
                        if (TextUtils.equals(response.getStatus().getStatusCode(), "404")){
                            mView.onContentHasDelete();
                        }else {
                            mView.onFailureGetCircleDetail(response.getStatus().getStatusReason());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Transport failures skip the 404 check and go straight to the generic failure
                // callback with the message supplied.
                if (mView != null) {
                    mView.onFailureGetCircleDetail(msg);
                }
            }
        });
    }

    @Override
    public void getComment(Map<String, String> params) {
        // Unlike the detail request, a non-success here has no special status code; both failure
        // paths reach onFailureGetComment with a message.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetComment(response);
                    } else {
                        mView.onFailureGetComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetComment(msg);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, String> params) {
        // Posts through the same replyInfo endpoint as commentReply; only the callbacks differ.
        // Success hands the view just the created reply from getResult. Both failure paths call
        // onFailureComment with no message, so the server's reason is not passed on.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessComment(response.getResult());
                    } else {
                        mView.onFailureComment();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureComment();
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, String> params) {
        // Same endpoint and response type as replyThread, but it reports to onSuccessReply and
        // onFailureReply, and its failures carry the status reason or the transport message.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessReply(response.getResult());
                    } else {
                        mView.onFailureReply(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureReply(msg);
                }
            }
        });
    }

    @Override
    public void getRelatedThreadList(Map<String, Object> params) {
        // Takes an Object-valued map and builds the body with getRequestObjBody instead of
        // getRequestBody. The list of CircleDetailBean.RelatedThreadListBean is passed to the view
        // inside the whole response.
        startHttpTask(createApiRequestServiceLogin().getMoreCircleDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleDetailBean.RelatedThreadListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleDetailBean.RelatedThreadListBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetRelatedThread(response);
                    } else {
                        mView.onFailureGetRelatedThread(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetRelatedThread(msg);
                }
            }
        });
    }


}
