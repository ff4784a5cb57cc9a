/*
 * Issues seven account requests for a UserInfoView, one method per request, with no state beyond
 * the inherited view. Each method encrypts the caller's map with RequestBodyBuilder and hands the
 * call and a new ResponseObserver to subscribe2. The outcome maps onto that method's pair of view
 * callbacks chosen by isSuccess(), with onError for a failure message. Five requests parse a
 * UserBean payload; verifyCode and sendCode use an untyped BaseResponse. The map is never modified
 * here, so callers must supply every field the server expects.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;

import java.util.Map;

public class UserInfoPresenter extends BindBasePresenter {
    public UserInfoPresenter(Context context) {
        super(context);
    }

    /**
     * The response is typed BaseResponse<UserBean>, so onUserInfoOk and onUserInfoFailed both
     * receive the parsed user payload, if there is one.
     */
    public void fetchUserInfo(Map<String, String> map) {
        subscribe2(getSecondaryApi().userLogin(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                // onError gets only the message string, and every call in this class passes true
                // as its second argument.
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                // The null check runs when the callback fires, not when the request is made, so a
                // view detached before the reply never hears about it and nothing retries.
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onUserInfoOk(response);
                    } else {
                        view.onUserInfoFailed(response);
                    }
                }
            }
        });
    }

    /**
     * 发短信验证码（mobile、msgType）
     */
    public void verifyCode(Map<String, String> map) {
        // With an untyped BaseResponse the view gets no typed payload, only whether isSuccess()
        // held, through onVerifyOk or onVerifyFailed.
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
                        view.onVerifyOk(response);
                    } else {
                        view.onVerifyFailed(response);
                    }
                }
            }
        });
    }


    /**
     * 登录后取云信 token（accid）
     */
    public void sendCode(Map<String, String> map) {
        // Each call issues its own request; calling again before a reply yields a second,
        // independent callback to onCodeSendOk or onCodeSendFailed.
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

    /**
     * Success and rejection arrive as onProfileUpdateOk and onProfileUpdateFailed, and both carry
     * the UserBean-typed response.
     */
    public void updateProfile(Map<String, String> map) {
        subscribe2(getSecondaryApi().loginMobileSms(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onProfileUpdateOk(response);
                    } else {
                        view.onProfileUpdateFailed(response);
                    }
                }
            }
        });
    }

    /**
     * On a response, isSuccess() selects onBindSocialOk or onUnbindFailed, so a UserInfoView
     * implementation must handle both of those for this request.
     */
    public void bindPhone(Map<String, String> map) {
        subscribe2(getSecondaryApi().loginQq(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onBindSocialOk(response);
                    } else {
                        view.onUnbindFailed(response);
                    }
                }
            }
        });
    }

    /**
     * The outcome is delivered through onUnbindSocialOk on success and onPasswordSetFailed on
     * rejection, so changing those view methods affects this request.
     */
    public void setPassword(Map<String, String> map) {
        subscribe2(getSecondaryApi().loginWeibo(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onUnbindSocialOk(response);
                    } else {
                        view.onPasswordSetFailed(response);
                    }
                }
            }
        });
    }

    /**
     * Reports through onPasswordSetOk on success and onSocialStateFailed on rejection; within this
     * class, these two callbacks are reached only from this method.
     */
    public void bindSocial(Map<String, String> map) {
        subscribe2(getSecondaryApi().bindWetChat(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onPasswordSetOk(response);
                    } else {
                        view.onSocialStateFailed(response);
                    }
                }
            }
        });
    }
}
