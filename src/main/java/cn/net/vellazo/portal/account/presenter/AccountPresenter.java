package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import java.util.Map;

/**
 * 重设密码，以及取云信 token
 */
public class AccountPresenter extends BasePresenter<AccountView> {
    public AccountPresenter(Context context) {
        super(context);
    }

    /**
     * 重设密码（authCode、password、uid、userName）
     */
    public void submitExtras(Map<String, String> map) {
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
                        view.onUserSuccess(response);
                    } else {
                        view.onUserFailure(response);
                    }
                }
            }
        });
    }

    /**
     * 刷新云信 token（accid）
     */
    public void submitCredentials(Map<String, String> map) {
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
                        view.onFormSuccess(response);
                    } else {
                        view.onFormFailure(response);
                    }
                }
            }
        });
    }
}
