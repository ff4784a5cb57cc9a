/*
 * Sends report submissions and report-type list requests to the server and forwards each result to
 * the attached IReportDialog view. Both requests follow the same shape: unsuccessful responses
 * pass the status reason to the matching failure callback, and nothing is delivered when no view
 * is attached.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import java.util.List;
import java.util.Map;

public class ReportDialogPresenter extends IReportDialog.AbPresenter {

    public ReportDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void postReport(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().submitReport(RequestBodyUtils.getInstance().getRequestObjBody(map)),new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onReportSuccess(baseResponse);
                    } else {
                        mView.onReportFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A transport failure on submit goes to the generic onError, not to
                    // onReportFailure, unlike getReoprtInfo below.
                    mView.onError(msg,true);
                }
            }
        });
    }

    @Override
    public void getReoprtInfo(Map<String, Object> map) {
        // RequestBodyUtils turns the parameter map into the request body, which runs through
        // startHttpTask with the callback below.
        startHttpTask(createApiRequestServiceLogin().getReportTypeList(RequestBodyUtils.getInstance().getRequestObjBody(map)),new ServerResponseCallBack<BaseResponse<List<ReportTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReportTypeBean>> listBaseResponse) {
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        mView.onGetReportInfoSuccess(listBaseResponse);
                    } else {
                        mView.onGetReportInfoFailure(listBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Transport failures here reuse onGetReportInfoFailure, so the view cannot
                    // tell a network error from a server-side rejection by the callback alone.
                    mView.onGetReportInfoFailure(msg);
                }
            }
        });
    }
}
