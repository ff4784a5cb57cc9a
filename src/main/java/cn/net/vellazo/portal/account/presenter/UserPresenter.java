package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 第三方登录（QQ、微信、微博）与登录后取云信 token
 */
public class UserPresenter extends SocialBindBasePresenter {
    public UserPresenter(Context context) {
        super(context);
    }

    private interface Result {
        void on(BaseResponse<UserBean> response, boolean success);
    }

    private void login(Observable<BaseResponse<UserBean>> observable, Result result) {
        subscribe2(observable, new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (view != null) {
                    result.on(response, response.isSuccess());
                }
            }
        });
    }

    /**
     * QQ 登录（openId、accessToken）
     */
    public void loadUserInfo(Map<String, String> map) {
        login(getSecondaryApi().loginQq(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
                (r, ok) -> { if (ok) view.onBindSocialOk(r); else view.onUnbindFailed(r); });
    }

    /**
     * 微信登录（code）
     */
    public void saveProfile(Map<String, String> map) {
        login(getSecondaryApi().bindWetChat(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
                (r, ok) -> { if (ok) view.onPasswordSetOk(r); else view.onSocialStateFailed(r); });
    }

    /**
     * 微博登录（accessToken、uid）
     */
    public void updateUserInfo(Map<String, String> map) {
        login(getSecondaryApi().loginWeibo(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
                (r, ok) -> { if (ok) view.onUnbindSocialOk(r); else view.onPasswordSetFailed(r); });
    }

    /**
     * 取云信 token（accid）
     */
    @SuppressWarnings("unchecked")
    public void submitForm(Map<String, String> map) {
        subscribe2(getSecondaryApi().yunxinRefreshToken(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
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
                        view.onCodeSendOk(response);
                    } else {
                        view.onCodeSendFailed(response);
                    }
                }
            }
        });
    }
}
