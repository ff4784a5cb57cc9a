/*
 * View contract for the recent income screen; success and error both receive the full response, so
 * the view can read the result or the error message itself.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface RecentIncomesView extends DataCallback {

    void showRecentIncomes(BaseResponse<List<RecentIncomesBean>> data);

    void showRecentIncomesError(BaseResponse<List<RecentIncomesBean>> data);
}
