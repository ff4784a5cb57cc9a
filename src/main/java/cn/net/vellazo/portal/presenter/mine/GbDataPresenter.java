/*
 * Sends Gb requests through the secondary API and routes each outcome to the view. submitGbData
 * posts a caller-filled form to gbExchangeJewel, and loadUserGbData fetches the user's Gb data. In
 * both, a successful response and a non-successful one go to separate view callbacks, and calls
 * ending in onFailure go to onError. Nothing is cached or kept between calls.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserGBDataBean;

import java.util.Map;

public class GbDataPresenter extends UserGBBasePresenter {

    public GbDataPresenter(Context context) {
        super(context);
    }

    /**
     * The form goes through buildObjectBody unchanged, so its values may be any object. The view
     * receives the raw BaseResponse in both outcomes, so it can read the error itself.
     */
    public void submitGbData(Map<String, Object> form) {
        subscribe(getSecondaryApi().gbExchangeJewel(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onGBSubmitSucceeded(result);
                    } else {
                        view.onGBSubmitFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    /**
     * Takes no form from the caller; buildEncryptedMapBody receives null.
     */
    public void loadUserGbData() {
        // The typed response gives the view a UserGBDataBean on success, and a non-successful
        // response is passed to onGBFailed rather than dropped.
        subscribe(getSecondaryApi().getUserGB(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<UserGBDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserGBDataBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onGBLoaded(result);
                    } else {
                        view.onGBFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }
}
