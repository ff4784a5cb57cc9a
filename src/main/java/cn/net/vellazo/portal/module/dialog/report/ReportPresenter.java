/*
 * Runs two one-shot actions through the secondary API and reports each as a success or a failure
 * on ReportView. Both build an object body from the caller's map and subscribe the call. Transport
 * failures and non-success responses both reach the action's failure callback with a message, and
 * success reaches a callback that takes no arguments. Nothing is delivered while view is null.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;

import java.util.Map;

/**
 * The comment menu's actions (CommentManagerDialog): submitReport deletes the comment by its pid, revokeReport
 * reports it by content_id and content_type. A result that arrives while view is null is dropped.
 */
public class ReportPresenter extends ReportBasePresenter {

    public ReportPresenter(Context context) {
        super(context);
    }

    /**
     * Calls deleteReply. A rejected response supplies its status reason as the message, so
     * onSubmitFailed gets text in both failure cases.
     */
    public void submitReport(Map<String, Object> params) {
        subscribe(getSecondaryApi().deleteReply(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onSubmitFailed(errMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onSubmitSucceeded();
                    } else {
                        view.onSubmitFailed(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Calls submitSimpleReport and routes its outcomes the same way as submitReport, but onto the
     * revoke callbacks.
     */
    public void revokeReport(Map<String, Object> params) {
        subscribe(getSecondaryApi().submitSimpleReport(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onRevokeFailed(errMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onRevokeSucceeded();
                    } else {
                        view.onRevokeFailed(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
