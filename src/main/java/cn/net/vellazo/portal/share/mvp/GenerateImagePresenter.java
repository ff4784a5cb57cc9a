/*
 * Requests the generated image list from the server with the caller's parameters and reports the
 * outcome to the attached IGenerateImage view. Successful responses go to onSuccessGenerateImage,
 * unsuccessful ones to onFailureGenerateImage, and transport errors to onError.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GenerateImageBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class GenerateImagePresenter extends IGenerateImage.AbPresenter {

    public GenerateImagePresenter(Context context) {
        super(context);
    }

    @Override
    public void getGenerateImage(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getGenerateImageList(RequestBodyUtils.getInstance().getRequestObjBody(map)),new ServerResponseCallBack<BaseResponse<List<GenerateImageBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GenerateImageBean>> baseResponse) {
                // With no view attached the result is dropped.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGenerateImage(baseResponse);
                    } else {
                        // Passes null rather than the response, so the view gets no status or
                        // reason for the failure.
                        mView.onFailureGenerateImage(null);

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg,true);
                }
            }
        });
    }
}
