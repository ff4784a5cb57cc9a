/*
 * Implements the message-count and NIM login calls by building a request body from the caller's
 * string map and passing it to startHttpTask. Each response first checks that a view is attached,
 * then splits on isSuccess into the matching success or failure callback, and transport failures
 * go to the view's onError. The presenter keeps no state of its own, so the two calls do not
 * depend on each other's order.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class MsgPresenter extends MsgContacs.AbPresent{


    public MsgPresenter(Context ct) {
        super(ct);
    }

    @Override
    public void getMessagesCount(Map<String, String> params) {
        // The params map is sent as given; unlike the list presenter, no paging keys are added.
        startHttpTask(createApiRequestServiceLogin().msgCount(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<MsgCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MsgCountBean> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSuccessMessagesCount(response);
                            } else {
                                mView.onFailMessagesCount(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView)
                            mView.onError(message,true);
                    }
                });
    }

    @Override
    public void loginNIM(Map<String, String> params) {
        // The response is handled as a raw BaseResponse, so no payload type is checked here.
        startHttpTask(createApiRequestServiceLogin().getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onSuccessNIMLogin(response);
                            } else {
                                mView.onFailNIMLogin(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView)
                            mView.onError(message,true);
                    }
                });
    }
}
