/*
 * Sends address save and load requests through the secondary API and routes each reply to the
 * attached AddressView. In both methods, a transport failure goes to onError with its flag set to
 * true. A server reply is split by isSuccess into a success or an error callback that receives the
 * whole response. Request bodies are built from the caller's map by buildObjectBody. Every
 * callback checks view for null first, so a reply arriving after the view is gone is dropped.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AddressBean;

import java.util.Map;

public class AddressPresenter extends AddressPresenterBase {

    public AddressPresenter(Context context) {
        super(context);
    }

    /**
     * Posts the map to setLotteryAddress. The reply is an untyped BaseResponse, so the view
     * receives no typed payload on success.
     */
    public void saveAddress(Map<String, Object> map) {
        subscribe2(getSecondaryApi().setLotteryAddress(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String error) {
                // Skips the callback when no view is attached, so late replies cannot reach a
                // released view.
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onSaveSuccess(t);
                    } else {
                        view.onSaveError(t);
                    }
                }
            }
        });
    }

    /**
     * Posts the map to getLotteryAddress and passes the whole AddressBean response to the view, on
     * success or on server-side error.
     */
    public void loadAddress(Map<String, Object> map) {
        subscribe2(getSecondaryApi().getLotteryAddress(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<AddressBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<AddressBean> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onAddressSuccess(t);
                    } else {
                        view.onAddressError(t);
                    }
                }
            }
        });
    }
}
