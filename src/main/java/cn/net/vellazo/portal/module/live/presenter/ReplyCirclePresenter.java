/*
 * Drives a ReplyCircleView through two independent requests, each built from a params map by
 * RequestBodyBuilder and run through subscribe2. loadReplyList fetches a list of replies and hands
 * it to showReplyList. loadReplyDetail sends its params to publishReply and shows the single item
 * that comes back. Every callback skips the view when it is null.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.List;
import java.util.Map;

public class ReplyCirclePresenter extends ReplyCircleBasePresenter {
    public ReplyCirclePresenter(Context context) {
        super(context);
    }

    public void loadReplyList(Map<String, Object> params) {
        subscribe2(getPrimaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onFailure(String error) {
                // List errors carry no message, because showListError takes none. Neither the
                // observer's error text nor the status reason reaches the view.
                if (view != null) {
                    view.showListError();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        view.showReplyList(baseResponse.getResult());
                    } else {
                        view.showListError();
                    }
                }

            }
        });

    }

    /**
     * Unlike the list path, errors here keep their text: the observer's message on failure, and
     * the status reason on an unsuccessful response.
     */
    public void loadReplyDetail(Map<String, Object> params) {
        subscribe2(getPrimaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showDetailError(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponse) {
                if (view != null) {
                    if (baseResponse.isSuccess()) {
                        view.showReplyDetail(baseResponse.getResult());
                    } else {
                        view.showDetailError(baseResponse.getStatus().getStatusReason());
                    }
                }

            }
        });

    }
}
