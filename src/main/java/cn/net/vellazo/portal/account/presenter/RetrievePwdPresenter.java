package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RetrievePwdBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import java.util.Map;

/**
 * 账号找回密码：按账号发验证码，再校验验证码
 */
public class RetrievePwdPresenter extends BasePresenter<RetrievePwdView> {
    public RetrievePwdPresenter(Context context) {
        super(context);
    }

    /**
     * 给账号（userName）绑定的手机发验证码
     */
    public void getVerifyCode(Map<String, String> map) {
        subscribe2(getSecondaryApi().findPassword(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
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
                        view.onSubmitSuccess(response);
                    } else {
                        view.onSubmitFailure(response);
                    }
                }
            }
        });
    }

    /**
     * 校验验证码（userName、authCode），成功时返回重设密码要用的 uid 与 authCode
     */
    public void checkVerifyCode(Map<String, String> map) {
        subscribe2(getSecondaryApi().checkFindPasswordAuthCode(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<RetrievePwdBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<RetrievePwdBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onVerifySuccess(response);
                    } else {
                        view.onVerifyFailure(response);
                    }
                }
            }
        });
    }
}
