package cn.net.vellazo.portal.login.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

import io.reactivex.Observable;

public class LoginPresenter extends LoginContacts.AbPresent {

    public LoginPresenter(Context context) {
        super(context);
    }

    private interface Result<R> {
        void on(R response, boolean success);
    }

    private <R extends BaseResponse> void request(Observable<R> observable, Result<R> result) {
        startHttpTask(observable, new ServerResponseCallBack<R>() {
            @Override
            public void onSuccess(R response) {
                if (null != mView) {
                    result.on(response, response.isSuccess());
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getVerity(Map<String, String> map) {
        request(createApiRequestServiceLogin().getVerity(RequestBodyUtils.getInstance().getRequestBody(map)),
                (r, ok) -> { if (ok) mView.onSuccessGetVerity(r); else mView.onFailGetVerity(r); });
    }

    @Override
    public void loginPhone(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginPhone(RequestBodyUtils.getInstance().getRequestBody(map)),
                (Result<BaseResponse<UserBean>>) (r, ok) -> { if (ok) mView.onSuccessPhoneLogin(r); else mView.onFailPhoneLogin(r); });
    }

    @Override
    public void loginAccount(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginAccount(RequestBodyUtils.getInstance().getRequestBody(map)),
                (Result<BaseResponse<UserBean>>) (r, ok) -> { if (ok) mView.onSuccessAccountLogin(r); else mView.onFailAccountLogin(r); });
    }

    @Override
    public void loginQQ(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginQQ(RequestBodyUtils.getInstance().getRequestBody(map)),
                (Result<BaseResponse<UserBean>>) (r, ok) -> { if (ok) mView.onSuccessQQLogin(r); else mView.onFailQQLogin(r); });
    }

    @Override
    public void loginWechat(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginWechat(RequestBodyUtils.getInstance().getRequestBody(map)),
                (Result<BaseResponse<UserBean>>) (r, ok) -> { if (ok) mView.onSuccessWechatLogin(r); else mView.onFailWechatLogin(r); });
    }

    @Override
    public void loginSina(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginSinaWeibo(RequestBodyUtils.getInstance().getRequestBody(map)),
                (Result<BaseResponse<UserBean>>) (r, ok) -> { if (ok) mView.onSuccessSinaLogin(r); else mView.onFailSinaLogin(r); });
    }

    @Override
    public void loginNIM(Map<String, String> map) {
        request(createApiRequestServiceLogin().getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(map)),
                (r, ok) -> { if (ok) mView.onSuccessNIMLogin(r); else mView.onFailNIMLogin(r); });
    }
}
