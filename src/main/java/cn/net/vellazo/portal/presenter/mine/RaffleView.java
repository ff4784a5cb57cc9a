/*
 * Callbacks for a paged raffle list, split into first-page and later-page results;
 * TaskCenterBasePresenter uses this as its view type.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RaffleBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface RaffleView extends PageView, DataCallback {
    void showRaffles(List<RaffleBean> data);

    void onRaffleRefreshed(BaseResponse<List<RaffleBean>> data);

    void onRaffleRefreshFailed(BaseResponse<List<RaffleBean>> data);

    void onRaffleMoreLoaded(BaseResponse<List<RaffleBean>> data);

    void onRaffleMoreFailed(BaseResponse<List<RaffleBean>> data);
}
