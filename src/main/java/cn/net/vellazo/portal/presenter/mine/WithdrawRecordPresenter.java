/*
 * Pages the withdrawal record list. Both methods write pageNum and pageSize into the caller's
 * form, send it to extracrRecord, and advance page only on a successful response.
 * refreshWithdrawRecords first resets page to 1. loadMoreWithdrawRecords reuses the current value,
 * so a failed page is retried by the next call. page and pageSize come from ListPresenter through
 * WithdrawBasePresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WithdrawRecordBean;

import java.util.List;
import java.util.Map;

public class WithdrawRecordPresenter extends WithdrawBasePresenter {

    public WithdrawRecordPresenter(Context context) {
        super(context);
    }

    public void refreshWithdrawRecords(Map<String, Object> form) {
        page = 1;
        // The keys here are pageNum and pageSize. They are put into the caller's own map, which
        // keeps them afterwards.
        form.put("pageNum", page);
        form.put("pageSize", pageSize);
        subscribe(getSecondaryApi().extracrRecord(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse<List<WithdrawRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WithdrawRecordBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onWithdrawRefreshed(result);
                        // page moves from 1 to 2 only after the view has handled the first page,
                        // so the next loadMoreWithdrawRecords asks for pageNum 2.
                        page++;
                    } else {
                        view.onWithdrawRefreshFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    public void loadMoreWithdrawRecords(Map<String, Object> form) {
        form.put("pageNum", page);
        form.put("pageSize", pageSize);
        subscribe(getSecondaryApi().extracrRecord(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse<List<WithdrawRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WithdrawRecordBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // Here page advances before onLoadMoreSuccess runs. For example, a
                        // successful request for pageNum 2 leaves page at 3 by the time the view
                        // is called.
                        page++;
                        view.onLoadMoreSuccess(result);
                    } else {
                        view.onLoadMoreFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }
}
