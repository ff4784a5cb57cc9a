/*
 * Fetches hobby info and phone info through startHttpTask, with RequestBodyUtils turning the
 * parameter map into the request body. A successful reply is passed whole to the ok callback. An
 * unsuccessful reply sends the status reason from getStatus() to the not-ok callback, whereas
 * HobbyPresenter sends getErrorMsg(). Each callback is skipped when no view is attached.
 */
package cn.net.vellazo.portal.module.firstlaunch.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class PhonePresenter extends PhoneContacts.AbPresenter {
    public PhonePresenter(Context context) {
        super(context);
    }

    @Override
    public void getHobbyInfo(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().getFirstLaunchHobby(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<HobbyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HobbyBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetHobbyInfo(data);
                    } else {
                        // This is the same getFirstLaunchHobby call HobbyPresenter makes, but here
                        // the failure text is read from the status reason.
                        mView.onNotOkGetHobbyInfo(data.getStatus().getStatusReason());
                    }
                }
            }

            // A transport failure of this request goes to onError while a view is attached.
            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getPhoneInfo(Map<String, Object> requestParams) {

        // A phone info reply carries a single PhoneBean rather than a list; a failure of the call
        // itself reaches onError just as it does for hobby info.
        startHttpTask(createApiRequestServiceLogin().getFirstLaunchPhoneInfo(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<PhoneBean>>() {
            @Override
            public void onSuccess(BaseResponse<PhoneBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetPhoneInfo(data);
                    } else {
                        mView.onNotOkGetPhoneInfo(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }
}
