/*
 * Sends like, reply-like and unlike requests to the server and reports their outcomes to the
 * attached view. Each method turns the parameter map into a request body with RequestBodyUtils,
 * calls the matching endpoint on the service from createApiRequestServiceLogin, and runs it
 * through startHttpTask. The callbacks check mView for null first, so a result that arrives with
 * no view attached is dropped.
 */
package cn.net.vellazo.portal.module.like.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class LikePresenter extends LikeContacts.AbPresent {

    public LikePresenter(Context context) {
        super(context);
    }

    /**
     * 点赞
     */
    @Override
    public void like(int position, Map<String, String> params) {
        // The position is captured by the callback and returned unchanged with the result.
        startHttpTask(createApiRequestServiceLogin().likeThread(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (null != mView) {
                    mView.like(position, result);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (null != mView) {
                    // A like failure is reported through onError(errMsg, false); the list position
                    // is not passed on.
                    mView.onError(errMsg,false);
                }
            }
        });
    }

    @Override
    public void likeReply(int position, Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().likeReply(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    /**
     * 取消点赞
     */
    @Override
    public void unLike(int position, Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().unLikeThread(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (null != mView) {
                    mView.unlike(position, result);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // An unlike failure carries the position back through unLikeFail, so the view can
                // tell which row failed.
                if (null != mView) {
                    mView.unLikeFail(position,errMsg);
                }
            }
        });
    }
}
