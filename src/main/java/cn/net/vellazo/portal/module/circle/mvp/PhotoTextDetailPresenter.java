/*
 * Implements the detail contract by sending each request through the service from
 * createApiRequestServiceLogin() and routing the reply to the view. For each request, isSuccess
 * chooses between the success callback and a failure callback that receives the status reason. A
 * transport failure reaches that same failure callback with its message, except on the detail
 * load, which uses onError. Every callback is skipped when no view is attached, so a view that
 * attaches later never receives the reply.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.CommentUtils;

import java.util.List;
import java.util.Map;

public class PhotoTextDetailPresenter extends PhotoTextDetailContacts.AbPresenter {
    public PhotoTextDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPhotoTextDetailInfo(Map<String, String> params) {
        // Uses getRequestBody because these parameters are strings, whereas getReply and
        // getRelatedThreadList pass object maps to getRequestObjBody.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<CircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.getDetailInfoSuccess(response);
                    } else {
                        // A rejected response is expected to carry a status, and the view receives
                        // that status's reason string.
                        mView.getDetailInfoFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void getReply(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetReplySuccess(response);
                    } else {
                        mView.onGetReplyFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onGetReplyFailure(message);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, String> params) {
        // replyThread and commentReply both post to replyInfo with the same body builder and
        // differ only in their callbacks, so whatever separates a thread reply from a comment
        // reply has to be in params.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // replyThread reports through the Comment callbacks, while commentReply
                        // below reports through the Reply callbacks.
                        mView.onSuccessComment(response.getResult());
                        // CommentUtils.commentSuccess runs after the view is updated, and only for
                        // a successful reply while a view is attached. When the view is gone, this
                        // side step is skipped too.
                        CommentUtils.commentSuccess(mContext,response);
                    } else {
                        mView.onFailureComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onFailureComment(message);
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Passes only the result bean, not the whole response, and no CommentUtils
                        // step follows.
                        mView.onSuccessReply(response.getResult());
                    } else {
                        mView.onFailureReply(response.getStatus().getStatusReason());
                    }
                }

            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onFailureReply(message);
                }

            }
        });
    }

    @Override
    public void getRelatedThreadList(Map<String, Object> params) {
        // Related threads come from getMoreCircleDetail, and each item is the nested
        // RelatedThreadListBean type of CircleDetailBean.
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
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onFailureGetRelatedThread(message);
                }
            }
        });
    }
}
