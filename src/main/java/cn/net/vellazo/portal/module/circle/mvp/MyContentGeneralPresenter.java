/*
 * Loads a list of CircleCategoryBean items in two variants, a first load and a further load, by
 * posting the caller's map to the same getMyContentList endpoint. Only the view callbacks tell the
 * two variants apart, so the caller controls paging through what it puts in the map. A server-side
 * rejection goes to the matching failure callback with the whole response. A transport failure
 * goes to the shared onError with true, for either method.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyContentGeneralPresenter extends CircleMyContent.AbPresenter{

    public MyContentGeneralPresenter(Context context) {
        super(context);
    }

    @Override
    public void getMyCategoryInfo(Map<String,Object> data) {
        // The RequestBodyUtils singleton turns the map into a request body, and the call goes to
        // startHttpTask together with this callback.
        startHttpTask(createApiRequestServiceLogin().getMyContentList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<CircleCategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleCategoryBean>> response) {
                // If no view is attached when the reply arrives, the reply is dropped and no
                // callback runs.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetMyCategory(response);
                    } else{
                        mView.onFailureGetMyCategory(response);
                    }
                }
            }
            @Override
            public void onFailure(String message) {
                if (mView != null){
                    mView.onError(message,true);
                }
            }
        });
    }

    @Override
    public void getMyMoreCategoryInfo(Map<String, Object> data) {
        startHttpTask(createApiRequestServiceLogin().getMyContentList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<CircleCategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleCategoryBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onSuccessGetMyMoreCategory(response);
                    } else {
                        mView.onFailureGetMyMoreCategory(response);
                    }
                }
            }
            @Override
            public void onFailure(String message) {
                if (mView != null){
                    mView.onError(message,true);
                }
            }
        });
    }
}
