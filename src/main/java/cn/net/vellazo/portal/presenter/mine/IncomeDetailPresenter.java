/*
 * Loads a paged income detail list from the getExpensesDetail endpoint and reports first-page and
 * later-page results to the view separately. Both methods share the inherited page counter: a
 * refresh resets it to 1, and each successful reply advances it by one.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IncomeDetailBean;

import java.util.List;
import java.util.Map;

public class IncomeDetailPresenter extends BaseCirclePresenter {
    public IncomeDetailPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Writes pageNum and pageSize into the caller's map before sending, so the map passed in is
     * changed. Transport failures reach onError with false.
     */
    public void loadIncomeDetails(Map<String, Object> params) {
        page = 1;
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getExpensesDetail(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<IncomeDetailBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<IncomeDetailBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onIncomeRefreshed(result);
                        // Advanced only on success. After a refresh, pageNum 1 was sent and page
                        // becomes 2, ready for the next loadMoreIncomeDetails.
                        page++;
                    } else {
                        view.onIncomeRefreshFailed(result);
                    }
                }
            }
        });
    }

    /**
     * Sends the current page without resetting it. Because page rises only on success, a failed
     * load leaves it unchanged, and the next call asks for the same page again; for example, a
     * failed request for page 3 is sent again as page 3.
     */
    public void loadMoreIncomeDetails(Map<String, Object> params) {
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getExpensesDetail(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<IncomeDetailBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<IncomeDetailBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onIncomeMoreLoaded(result);
                        page++;
                    } else {
                        view.onIncomeMoreFailed(result);
                    }
                }
            }
        });
    }

}
