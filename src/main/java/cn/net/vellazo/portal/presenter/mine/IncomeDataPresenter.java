/*
 * Issues wallet and income requests to the secondary API and routes each reply to the attached
 * view. Every method subscribes through subscribe2 with a ResponseObserver, and transport failures
 * go to onError. Server replies are either split on isSuccess into a result callback and an error
 * callback, or handed over whole. Requests that take caller data send an object body built from a
 * map, while the parameterless ones build an encrypted map body from null. Each callback checks
 * view for null first, so replies that arrive after the view is gone are dropped.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.bean.UserGBDataBean;

import java.util.List;
import java.util.Map;

public class IncomeDataPresenter extends WalletPresenterBase {

    public IncomeDataPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the caller's map as an object body, so values need not be strings. Unlike the other
     * calls here, a failure reaches onError with false as its second argument.
     */
    public void loadRecentIncomes(Map<String, Object> params) {
        subscribe2(getSecondaryApi().getProfitRecord(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<RecentIncomesBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<List<RecentIncomesBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showRecentIncomes(data);
                    } else {
                        view.showRecentIncomesError(data);
                    }
                }
            }
        });
    }

    /**
     * Uses the same object-body pattern as loadRecentIncomes; a reply with isSuccess false goes to
     * showLoadError as a full response, not as a message string.
     */
    public void submitIncomeRequest(Map<String, Object> params) {
        subscribe2(getSecondaryApi().submitIncomeRequest(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSaveResult(data);
                    } else {
                        view.showLoadError(data);
                    }
                }
            }
        });
    }

    /**
     * Takes no arguments; the request body is built from a null map rather than from caller
     * parameters.
     */
    public void loadDiamondsData() {
        subscribe2(getSecondaryApi().getJewel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<DiamondsDataBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<DiamondsDataBean> data) {
                if (view != null) {
                    view.showDiamondsError(data);
                }
            }
        });
    }

    public void loadUserBalance() {
        subscribe2(getSecondaryApi().getUserBalance(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    view.showDeleteResult(data);
                }
            }
        });
    }

    /**
     * Unwraps the reply: a successful one gives the view only the result list, and a failed one
     * only the error message text.
     */
    public void loadJewelRanking() {
        subscribe2(getSecondaryApi().getJewelRankingBeanList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<List<JewelRankingBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<JewelRankingBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        page++;
                        view.showJewelRanking(data.getResult());
                    } else {
                        view.showJewelRankingError(data.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * The whole response goes to showUserGbData whatever its isSuccess value, so the view must
     * check it.
     */
    public void loadUserGbData() {
        subscribe2(getSecondaryApi().getUserGB(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<UserGBDataBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<UserGBDataBean> data) {
                if (view != null) {
                    view.showUserGbData(data);
                }
            }
        });
    }


}
