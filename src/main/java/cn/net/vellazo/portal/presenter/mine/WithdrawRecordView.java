/*
 * Receives WithdrawRecordPresenter's outcomes: a success and a failure callback for the first-page
 * refresh and for each further page, each carrying the full BaseResponse. onError, which the
 * presenter also calls, comes from DataCallback.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WithdrawRecordBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface WithdrawRecordView extends DataCallback {
    void onWithdrawRefreshed(BaseResponse<List<WithdrawRecordBean>> response);

    void onWithdrawRefreshFailed(BaseResponse<List<WithdrawRecordBean>> response);

    void onLoadMoreSuccess(BaseResponse<List<WithdrawRecordBean>> response);

    void onLoadMoreFail(BaseResponse<List<WithdrawRecordBean>> response);
}
