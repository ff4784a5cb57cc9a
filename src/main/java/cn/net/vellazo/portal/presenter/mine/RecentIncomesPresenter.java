/*
 * Fetches the recent income records in a single request without paging fields and passes the whole
 * response to the view, with separate calls for success and rejection.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RecentIncomesBean;

import java.util.List;
import java.util.Map;

public class RecentIncomesPresenter extends RecentIncomesBasePresenter {
    public RecentIncomesPresenter(Context context) {
        super(context);
    }

    /**
     * Nothing is cached and the page counter is not touched, so each call simply refetches.
     */
    public void loadRecentIncomes(Map<String, Object> map) {
        // the request is sent without the given parameters
        subscribe2(getSecondaryApi().getProfitRecord(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<RecentIncomesBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    // Passes false as the second argument, where the other onError callers in this
                    // package pass true.
                    view.onError(msg, false);
                }
            }

            @Override public void onSuccess(BaseResponse<List<RecentIncomesBean>> listBaseResponse) {

                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        // The view gets the full response, not just the result list, on both
                        // branches.
                        view.showRecentIncomes(listBaseResponse);
                    } else {
                        view.showRecentIncomesError(listBaseResponse);

                    }
                }
            }
        });
    }
}
