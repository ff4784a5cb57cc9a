/*
 * Posts the request map, converted to a body by RequestBodyUtils, to getMyContextData on the
 * service from createApiRequestServiceLogin, and hands the list response to the view.
 * startHttpTask runs the call, and both callbacks reach mView only while a view is still attached.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleMyContextBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleMyContextPresenter extends CircleMyContextContacts.AbPresenter {
    public CircleMyContextPresenter(Context context) {
        super(context);
    }

    @Override
    public void getMyContextData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getMyContextData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleMyContextBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleMyContextBean>> t) {
                if (mView != null) {
                    // The whole response is passed on without checking isSuccess, so the view must
                    // read the status itself.
                    mView.onSuccessMyContextData(t);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }
}
