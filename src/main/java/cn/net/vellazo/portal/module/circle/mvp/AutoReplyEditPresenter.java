/*
 * Sends auto-reply save and delete requests through the login API service and maps each result
 * onto the view. Both methods wrap the parameter map into a request body and run it through
 * startHttpTask. The outcome is split three ways: the server accepted, the server rejected with
 * its error message, or the request failed and the error goes to onError.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;

public class AutoReplyEditPresenter extends AutoReplyEditContacts.AbPresenter {

    public AutoReplyEditPresenter(Context context) {
        super(context);
    }


    @Override
    public void saveItem(HashMap<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin()
                        .saveAutoReply(RequestBodyUtils.getInstance().getRequestObjBody(params))
                , new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view may be detached before the response arrives, so each callback
                        // checks mView first; a late reply is simply dropped.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onOkSaveItem();
                            } else {
                                mView.onNotOkSaveItem(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            // Request-level failures go to the base view's onError with the flag
                            // set to true, not to onNotOkSaveItem. The view therefore sees two
                            // separate failure paths.
                            mView.onError(error, true);
                        }
                    }
                });

    }


    @Override
    public void delItem(HashMap<String, Object> params) {
        // Same flow as saveItem but calls the delete-by-id endpoint; outcomes map to onOkDelItem,
        // onNotOkDelItem or onError.
        startHttpTask(createApiRequestServiceLogin()
                        .deleteAutoReplyById(RequestBodyUtils.getInstance().getRequestObjBody(params))
                , new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onOkDelItem();
                            } else {
                                mView.onNotOkDelItem(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onError(error, true);
                        }
                    }
                });


    }


}
