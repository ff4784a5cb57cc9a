/*
 * Drives a bind-mobile screen with three independent requests: checking a number, sending an auth
 * code and binding the number. Each method encrypts the caller's map into a request body and
 * subscribes through subscribe2. It then routes the answer to a BindMobileView: onError for a
 * failure message, otherwise an Ok or Failed callback chosen by response.isSuccess(). The
 * presenter keeps no state of its own, and nothing here enforces an order between the three calls.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;

import java.util.Map;

public class BindMobilePresenter extends BindMobileBasePresenter {
    public BindMobilePresenter(Context context) {
        super(context);
    }

    /**
     * The check result carries a BindMobileCheckBean, so both of its callbacks receive the typed
     * response; the map goes into the body as given and is not modified here.
     */
    public void checkMobile(Map<String, String> map) {
        subscribe2(getSecondaryApi().bindMobileCheck(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<BindMobileCheckBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BindMobileCheckBean> response) {
                // A delivered response may still report failure, so isSuccess() picks
                // onMobileCheckOk or onMobileCheckFailed; a null view discards the result.
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onMobileCheckOk(response);
                    } else {
                        view.onMobileCheckFailed(response);
                    }
                }
            }
        });
    }

    /**
     * Calling this twice sends two requests and yields two callbacks, because this class keeps no
     * record of requests in flight.
     */
    public void bindMobile(Map<String, String> map) {
        subscribe2(getSecondaryApi().bindMobile(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onBindOk(response);
                    } else {
                        view.onBindFailed(response);
                    }
                }
            }
        });
    }

    /**
     * Goes through the getMobileAuthCode endpoint, the same one MobileCheckPresenter.sendCode and
     * UserInfoPresenter.verifyCode use.
     */
    public void sendCode(Map<String, String> map) {
        subscribe2(getSecondaryApi().getMobileAuthCode(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onSendCodeOk(response);
                    } else {
                        view.onSendCodeFailed(response);
                    }
                }
            }
        });
    }
}
