/*
 * Sends one user action for an order to the server and passes the returned string to an OrderView
 * when the server reports success.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

public class OrderPresenter extends OrderPresenterBase {

    public OrderPresenter(Context context) {
        super(context);
    }

    public void submitUserAction(long orderId, int orderType) {
        Map<String, String> data = new HashMap<>();
        // The app key depends on the order type: type 10 selects one key, and any other value,
        // e.g. 20, selects the other.
        data.put("appKey", orderType == 10 ? "YOUR_APP_KEY_A" : "YOUR_APP_KEY_B");
        data.put("id", String.valueOf(orderId));
        data.put("user_type", String.valueOf(orderType));
        ResponseObserver<BaseResponse<String>> observer = new ResponseObserver<BaseResponse<String>>() {
            // Transport failures are ignored here, and an unsuccessful response also leaves the
            // view untouched.
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                if (null != view) {
                    if (stringBaseResponse.isSuccess()) {
                        view.showActionResult(stringBaseResponse.getResult());
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().createTBPwd(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);

    }


}
