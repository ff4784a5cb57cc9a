/*
 * Sends the three circle-management requests and turns each outcome into a view callback. Each
 * request is built from an Object-valued map via getRequestObjBody and run through startHttpTask.
 * The requests share no state, and results that arrive with no view attached are dropped.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CircleManagerMainPresenter extends CircleManagerMain.AbPresenter {
    public CircleManagerMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void changeStatus(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().changeCircleManagerMainStatus(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessChangeStatus();
                    } else {
                        // A server refusal reports getErrorMsg through onFailureChangeStatus, but
                        // a transport failure goes to the general onError with true instead.
                        mView.onFailureChangeStatus(response.getErrorMsg());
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

    @Override
    public void dropOutCircle(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().deleteCircleUser(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onDropOutCircleSuccess();
                    } else {
                        // Both kinds of failure end in the same message-less callback, so the view
                        // cannot tell a refused request from a network error.
                        mView.onDropOutCircleFailure();
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onDropOutCircleFailure();
                }
            }
        });
    }

    @Override
    public void getMyPublishCount(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getUserCircleCount(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // getResult is an Integer unboxed into the int parameter, so a successful
                        // response with a null result throws NullPointerException here instead of
                        // reporting a failure.
                        mView.onGetPublishCountSuccess(response.getResult());
                    } else {
                        mView.onGetPublishCountFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onGetPublishCountFailure(msg);
                }
            }
        });
    }
}
