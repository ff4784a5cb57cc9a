/*
 * Requests the pinned-post list and passes the result to the view. Parameters go out as an object
 * body. A successful response reaches the view whole. A server-side rejection is reduced to its
 * status reason, and a transport error to its message. Both failure kinds use the same callback.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleTopListPresenter extends CircleTopListContacts.AbPresenter {


    public CircleTopListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleTopList(Map<String, Object> params) {

        startHttpTask(createApiRequestServiceLogin().getCircleTopList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleDetailBean>> circleDetailBeanBaseResponse) {
                // Drops the result when no view is attached, so a response that comes back after
                // detach is ignored.
                if (mView != null) {
                    if (circleDetailBeanBaseResponse.isSuccess()) {
                        mView.onGetCircleTopListSuccess(circleDetailBeanBaseResponse);
                    } else {
                        // Turns a rejected response into the text reason the view's failure
                        // callback expects.
                        mView.onGetCircleTopListFailure(circleDetailBeanBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onGetCircleTopListFailure(errorMessage);
                }
            }
        });
    }
}
