/*
 * Callbacks that ReportPresenter invokes: report types loaded or failed, and a report accepted or
 * refused. A submission whose request itself fails goes through PageView's onError instead.
 */
package cn.net.vellazo.portal.share.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import java.util.List;

public interface ReportView extends PageView {

    void onReportTypesLoaded(BaseResponse<List<ReportTypeBean>> response);

    void onReportTypesFailed(String reason);

    void onReportSuccess(BaseResponse response);

    void onReportFailed(String reason);
}
