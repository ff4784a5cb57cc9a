/*
 * Defines the report dialog contract: the presenter can submit a report and fetch the list of
 * report types. The view gets one success and one failure callback for each of these two requests,
 * and each failure carries a message string.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;

import java.util.List;
import java.util.Map;

public interface IReportDialog {

  public interface IView extends BaseMvp.BaseView{
    public void onReportSuccess(BaseResponse baseResponse);
    public void onReportFailure(String errorMeg);
    public void onGetReportInfoSuccess(BaseResponse<List<ReportTypeBean>> shareBeanList);
    public void onGetReportInfoFailure(String errorMeg);
  }

  public abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

    protected AbPresenter(Context context) {
      super(context);
    }

    public abstract void postReport(Map<String,Object> map);

    public abstract void getReoprtInfo(Map<String,Object> map);


  }


}
