/*
 * Handles social-login links for the logged-in user through three requests: bindThird,
 * checkBindSocial and bindSocialAccount. Each method first writes the session's user id into the
 * caller's map under userId, then encrypts the map into a request body and subscribes through
 * subscribe2. Outcomes reach the view as onError for a failure message, or as a success or failure
 * callback chosen by isSuccess().
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.bean.CheckIsBindSocialBean;
import cn.net.vellazo.portal.session.UserSession;

import java.util.Map;

public class ThirdBindPresenter extends BaseBindThirdPresenter {
    public ThirdBindPresenter(Context context) {
        super(context);
    }

    public void bindThird(Map<String, String> map) {
        // The caller's map is mutated here: userId is overwritten with the session value, so an
        // unmodifiable map throws UnsupportedOperationException and any userId the caller supplied
        // is replaced.
        map.put("userId", String.valueOf(UserSession.getUserId()));
        subscribe2(getSecondaryApi().bindSocialLogin(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<BindThirdBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BindThirdBean> response) {

                // A response that arrives but reports failure goes to onBindFailure, a path
                // separate from onError, which receives only a message.
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onBindSuccess(response);
                    } else {
                        view.onBindFailure(response);
                    }
                }
            }
        });
    }

    public void checkBindSocial(Map<String, String> map) {
        // Inserts userId the same way bindThird does; the result carries a CheckIsBindSocialBean
        // and goes to onCheckBindResult or onCheckBindFailure.
        map.put("userId", String.valueOf(UserSession.getUserId()));
        subscribe2(getSecondaryApi().checkIsBindSocial(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<CheckIsBindSocialBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<CheckIsBindSocialBean> response) {

                if (view != null) {
                    if (response.isSuccess()) {
                        view.onCheckBindResult(response);
                    } else {
                        view.onCheckBindFailure(response);
                    }
                }
            }
        });
    }

    public void bindSocialAccount(Map<String, String> map) {
        // Also stamps userId into the map before encrypting; a successful response is reported
        // through onUnbindSuccess and a rejected one through onUnbindFailure, each carrying a
        // BindThirdBean.
        map.put("userId", String.valueOf(UserSession.getUserId()));
        subscribe2(getSecondaryApi().unbindSocialLogin(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<BindThirdBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BindThirdBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onUnbindSuccess(response);
                    } else {
                        view.onUnbindFailure(response);
                    }
                }
            }
        });
    }
}
