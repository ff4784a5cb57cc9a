/*
 * Requests raffle pop-up data from joinJewelTurntable on the primary API and shows it in the
 * attached RafflePopView.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RafflePopWindowPresenterBean;

import java.util.Map;

public class RafflePopPresenter extends RaffleBasePresenter {
    public RafflePopPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * The map is sent through buildObjectBody. A transport failure goes to onError, while an
     * unsuccessful reply is dropped, so in that case the view hears nothing.
     */
    public void loadRafflePop(Map<String, Object> params) {
        subscribe2(getPrimaryApi().joinJewelTurntable(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<RafflePopWindowPresenterBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RafflePopWindowPresenterBean> result) {
                if (view != null && result.isSuccess()) {
                    view.showRafflePopWindow(result.getResult());
                }
            }
        });
    }
}
