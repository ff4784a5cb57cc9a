/*
 * Sends the two report requests: loading the list of report reasons and submitting a report. Each
 * outcome is routed to the attached ReportView. Both methods wrap the caller's parameter map into
 * a request body and subscribe through the base class's subscribe2. Every callback checks that a
 * view is still attached, so a response that arrives after the view is gone is dropped.
 */
package cn.net.vellazo.portal.share.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends BaseReportPresenter{


    public ReportPresenter(Context context) {
        super(context);
    }

    public void requestReportTypes(Map<String, Object> params) {

        Observable<BaseResponse<List<ReportTypeBean>>> observable = getSecondaryApi().getReportTypeList(
                RequestBodyBuilder.getInstance().buildObjectBody(params));
        subscribe2(observable, new ResponseObserver<BaseResponse<List<ReportTypeBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ReportTypeBean>> response) {
                if (view != null) {
                    // A response that arrives but is not marked successful is reported as a
                    // failure carrying the server's status reason.
                    if (response.isSuccess()) {//success
                        view.onReportTypesLoaded(response);
                    } else {
                        view.onReportTypesFailed(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onReportTypesFailed(e);
                }
            }
        });
    }

    public void submitReport(Map<String, Object> params) {

        Observable<BaseResponse> observable = getSecondaryApi().submitSimpleReport(
                RequestBodyBuilder.getInstance().buildObjectBody(params));
        subscribe2(observable, new ResponseObserver<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {//success
                        view.onReportSuccess(response);
                    } else {
                        view.onReportFailed(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onError(e, true);
                }
            }
        });
    }

}
