/*
 * Requests detail for one video through getVideoDetailInfo and routes the reply to the view's
 * success or failure callback.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class VideoDetailPresenter extends VideoDetailContacts.AbPresenter {
    public VideoDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getVideoDetailInfo(Map<String, Object> params) {
        // The parameter map is turned into a request body by RequestBodyUtils before the call;
        // startHttpTask then runs it with the callback below.
        startHttpTask(createApiRequestServiceLogin().getVideoDetailInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<ImageOrVideoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ImageOrVideoBean> entity) {
                        if (mView != null){
                            if (entity.isSuccess()){
                                mView.onSuccessGetVideoInfo(entity);
                            }else {
                                // An unsuccessful server reply and a network error both end in
                                // onFailureGetVideoInfo with a message; with no view (mView null)
                                // neither is reported.
                                mView.onFailureGetVideoInfo(entity.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onFailureGetVideoInfo(errorMsg);
                        }
                    }
                });
    }
}
