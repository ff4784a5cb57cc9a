/*
 * Sends report and delete requests for a comment. Each builds an object-valued body with
 * getRequestObjBody, runs it through startHttpTask, and tells CommentManagerContacts.IView the
 * outcome. A rejected response passes the server's statusReason to the failure callback. A
 * transport failure passes its own message. Nothing is delivered when no view is set.
 */
package cn.net.vellazo.portal.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CommentManagerDialogPresenter extends CommentManagerContacts.AbPresenter {
    public CommentManagerDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void reportComment(Map<String, Object> params) {
        // A raw BaseResponse is used because only isSuccess and the status are read, never a
        // result body.
        startHttpTask(createApiRequestServiceLogin().submitReport(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (null != mView) {
                    if (data.isSuccess()) {
                        mView.onReportCommentSuccess();
                    } else {
                        // Assumes getStatus is non-null whenever isSuccess is false.
                        mView.onReportCommentFailure(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.onReportCommentFailure(msg);
                }
            }
        });

    }

    @Override
    public void deleteComment(Map<String, Object> params) {
        // Same flow as reportComment against the delete endpoint; success carries no data, so the
        // caller must track which comment it removed.
        startHttpTask(createApiRequestServiceLogin().deleteComment(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (null != mView) {
                    if (data.isSuccess()) {
                        mView.onDeleteCommentSuccess();
                    } else {
                        mView.onDeleteCommentFailure(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView) {
                    mView.onDeleteCommentFailure(msg);
                }
            }
        });
    }
}
