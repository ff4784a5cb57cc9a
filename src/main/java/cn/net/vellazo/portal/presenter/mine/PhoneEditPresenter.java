/*
 * Fetches initial product content for the edit screen and submits edited content through the
 * secondary API, handing each reply to the attached view after a null check.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;

import java.util.Map;

public class PhoneEditPresenter extends BasePhoneEditPresenter {

    public PhoneEditPresenter(Context context) {
        super(context);
    }

    /**
     * The string map goes out as an encrypted body; the full response reaches showPhoneEditInit
     * without an isSuccess check, so the view must test it.
     */
    public void loadPhoneEditInit(Map<String, String> map) {
        subscribe2(getSecondaryApi().initProductContent(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<MyPhoneEditInitBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null)
                    view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<MyPhoneEditInitBean> data) {
                if (view != null)
                    view.showPhoneEditInit(data);
            }
        });
    }

    /**
     * Takes an Object-valued map sent as a plain object body; the reply is passed whole to
     * showPhoneEditResult.
     */
    public void submitPhoneEdit(Map<String, Object> params) {
        subscribe2(getSecondaryApi().submitProductContent(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) view.showPhoneEditResult(data);
                Log.e("", "setIssue: " + params);
            }
        });
    }
}
