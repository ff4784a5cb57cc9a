/*
 * Sends bind and unbind requests for a third-party account and routes each response to the view.
 * Both methods add the current user id to the caller's map, turn the map into a request body and
 * hand the call to startHttpTask. A response whose isSuccess is false goes to the matching fail
 * callback, while a transport failure goes to onError.
 */
package cn.net.vellazo.portal.login.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class SafetyPresenter extends SafetyConstacs.AbPresent {


    public SafetyPresenter(Context context) {
        super(context);
    }


    @Override
    public void getBindThird(Map<String, String> map) {
        // Writes into the caller's map, so the map must be mutable, and any userId the caller set
        // is overwritten by the logged-in user's id.
        map.put("userId", String.valueOf(UserInfoControl.getUserId()));
        startHttpTask(createApiRequestServiceLogin().getBindThird(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<BindThirdBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindThirdBean> bindThirdBeanBaseResponse) {

                // The view is checked for null on every callback, so a reply that arrives when no
                // view is attached is dropped.
                if (null != mView) {
                    if (bindThirdBeanBaseResponse.isSuccess()) {
                        mView.onSuccessBindThird(bindThirdBeanBaseResponse);
                    } else {
                        mView.onFailBindThird(bindThirdBeanBaseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    // Network-level failures carry only a message string and go through the shared
                    // error callback rather than onFailBindThird.
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getUnBindThird(Map<String, String> map) {
        map.put("userId", String.valueOf(UserInfoControl.getUserId()));
        startHttpTask(createApiRequestServiceLogin().getUnBindThird(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<BindThirdBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindThirdBean> bindThirdBeanBaseResponse) {

                if (null != mView) {
                    if (bindThirdBeanBaseResponse.isSuccess()) {
                        mView.onSuccessUnBindThird(bindThirdBeanBaseResponse);
                    } else {
                        mView.onFailUnBindThird(bindThirdBeanBaseResponse);
                    }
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

}
