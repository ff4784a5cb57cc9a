/*
 * View contract for the wallet screen, covering diamonds, user GB data, jewel ranking and recent
 * incomes, plus results of update, delete and save actions. Most callbacks take the whole response
 * so the view reads success or error itself; the jewel ranking callbacks take a bare list and a
 * message string instead.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface WalletView extends PageView, DataCallback {

    void showDiamonds(BaseResponse<DiamondsDataBean> data);

    void showDiamondsError(BaseResponse<DiamondsDataBean> data);

    void showJewelRanking(List<JewelRankingBean> data);

    /**
     * Takes a raw BaseResponse, so it can receive a failed response of any result type.
     */
    void showLoadError(BaseResponse result);

    void showUserGbData(BaseResponse<UserGBDataBean> data);

    void showJewelRankingError(String msg);

    void showUserGbError(BaseResponse<UserGBDataBean> data);

    void showUpdateResult(BaseResponse data);

    void showDeleteResult(BaseResponse data);

    void showSaveResult(BaseResponse data);

    void showRecentIncomes(BaseResponse<List<RecentIncomesBean>> data);

    void showRecentIncomesError(BaseResponse<List<RecentIncomesBean>> listBaseResponse);
}
