package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import java.util.Map;

/**
 * 手机号找回/修改密码：先发短信验证码，再用验证码设新密码
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {
    public VerifyCodePresenter(Context context) {
        super(context);
    }

    /**
     * 发验证码（mobile、msgType），结果走 onCheckCodeSuccess / onCheckCodeFailure
     */
    public void checkVerifyCode(Map<String, String> map) {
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
                        view.onCheckCodeSuccess(response);
                    } else {
                        view.onCheckCodeFailure(response);
                    }
                }
            }
        });
    }

    /**
     * 用验证码设新密码（authCode、mobile、password），结果走 onSendCodeSuccess / onSendCodeFailure
     */
    public void sendVerifyCode(Map<String, String> map) {
        subscribe2(getSecondaryApi().resetPassword(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UserBean>>() {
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
                        view.onSendCodeSuccess(response);
                    } else {
                        view.onSendCodeFailure(response);
                    }
                }
            }
        });
    }
}
