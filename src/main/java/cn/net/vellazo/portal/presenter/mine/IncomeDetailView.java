/*
 * Callbacks for income detail lists. IncomeDetailPresenter uses the Refreshed and RefreshFailed
 * pair for first-page loads and the More pair for later pages, each time passing the whole
 * response.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IncomeDetailBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface IncomeDetailView extends DataCallback {
    void onIncomeRefreshed(BaseResponse<List<IncomeDetailBean>> data);

    void onIncomeRefreshFailed(BaseResponse<List<IncomeDetailBean>> data);

    void onIncomeMoreFailed(BaseResponse<List<IncomeDetailBean>> data);

    void onIncomeMoreLoaded(BaseResponse<List<IncomeDetailBean>> data);
}
