/*
 * Fills the video detail contract with a picture request. getVideoDetailInfo posts to
 * getPicturesDetailInfo and hands the ImageOrVideoBean reply to the video callbacks, so the same
 * view type receives picture details.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class PicturesDetailPresenter extends VideoDetailContacts.AbPresenter {
    public PicturesDetailPresenter(Context context) {
        super(context);
    }


    @Override
    public void getVideoDetailInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getPicturesDetailInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ImageOrVideoBean>>() {
            @Override
            public void onSuccess(BaseResponse<ImageOrVideoBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetVideoInfo(response);
                    } else {
                        mView.onFailureGetVideoInfo(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // A transport failure and a server rejection both reach onFailureGetVideoInfo.
                    // The first arrives with the transport message and the second with the status
                    // reason.
                    mView.onFailureGetVideoInfo(message);
                }
            }
        });
    }
}
