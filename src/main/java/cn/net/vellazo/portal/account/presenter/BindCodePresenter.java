/*
 * Sends one encrypted request built from the caller's map and reports its outcome to a
 * BindCodeView. A response that arrives is split by isSuccess() into onCodeBindOk or
 * onCodeBindFailed. A failure delivered only as a message goes to onError instead.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;

import java.util.Map;

public class BindCodePresenter extends BindCodeBasePresenter {
    public BindCodePresenter(Context context) {
        super(context);
    }

    public void bindCode(Map<String, String> map) {
        subscribe2(getSecondaryApi().modifyPassword(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                // Every callback checks for a null view first, so a result that arrives with no
                // view attached is dropped.
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onCodeBindOk(response);
                    } else {
                        view.onCodeBindFailed(response);
                    }
                }
            }
        });
    }
}
