/*
 * Sends four independent requests for the main screen: the startup ad, the unread message count,
 * the hobby list and a version check. Each builds a request body, runs it through startHttpTask,
 * and on reply checks that the view is still attached before routing by the response's isSuccess
 * flag. No state is kept between calls.
 */
package cn.net.vellazo.portal.module.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BnfStartupAdPageDto;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainPresent extends MainContacts.AbPresent {
    public MainPresent(Context context) {
        super(context);
    }

    @Override
    public void getAd() {
        // The ad request carries no fields of its own, so null is passed instead of a map.
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(null);
        startHttpTask(createApiRequestServiceLogin().requestAd(requestBody), new ServerResponseCallBack<BaseResponse<BnfStartupAdPageDto>>() {

            @Override
            public void onSuccess(BaseResponse<BnfStartupAdPageDto> bnfStartupAdPageDtoBaseResponse) {
                if (mView != null) {
                    if (bnfStartupAdPageDtoBaseResponse.isSuccess()) {
                        // The ad reaches the view through the generic refresh callbacks, typed by
                        // IView's ad payload.
                        mView.onRefreshSuccess(bnfStartupAdPageDtoBaseResponse);
                    } else {

                        mView.onRefreshFail(bnfStartupAdPageDtoBaseResponse);
                    }
                }

            }

            @Override
            public void onFailure(String info) {
                if (mView != null) {
                    // getAd is the only request here that passes false as the second argument to
                    // onError.
                    mView.onError(info, false);
                }

            }

        });
    }

    @Override
    public void getMessageCount(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(bodyMap);
        startHttpTask(createApiRequestServiceLogin().msgCount(requestBody), new ServerResponseCallBack<BaseResponse<MsgCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<MsgCountBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onGetMessageCountSuccess(baseResponse);
                    } else {
                        // Server refusal and transport failure both end in this no-argument
                        // callback, so the view cannot tell them apart.
                        mView.onGetMessageCountFailure();
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                if (mView != null) {
                    mView.onGetMessageCountFailure();
                }
            }
        });
    }

    @Override
    public void getHobbyInfo() {
        // Built with getRequestObjBody from an empty map, unlike the other requests, which use
        // string maps and getRequestBody.
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestObjBody(map);
        startHttpTask(createApiRequestServiceLogin().getFirstLaunchHobby(requestBody), new ServerResponseCallBack<BaseResponse<List<HobbyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HobbyBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkGetHobbyInfo(baseResponse);
                    } else {
                        // Passes only the status reason text, not the response.
                        mView.onNotOkGetHobbyInfo(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                if (mView != null) {
                    mView.onError(info, true);
                }
            }
        });
    }

    @Override
    public void verCodeUpdate(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBodyUtils.getInstance().getRequestBody(bodyMap);
        startHttpTask(createApiRequestServiceLogin().getUpdateVer(requestBody), new ServerResponseCallBack<BaseResponse<VerUpdateBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerUpdateBean> baseResponse) {
                if (mView != null) {

                    if (baseResponse.isSuccess()) {
                        mView.onSuccessVerCodeUpdate(baseResponse);
                    } else {
                        // A refused version check shares onRefreshFail with a refused ad request,
                        // so that callback must handle both response types.
                        mView.onRefreshFail(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                if (mView != null) {

                    // Transport failures of the version check go to onError with true, as the
                    // hobby request does.
                    mView.onError(info, true);
                }
            }
        });
    }
}
