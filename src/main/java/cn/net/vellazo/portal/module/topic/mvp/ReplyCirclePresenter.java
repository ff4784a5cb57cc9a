/*
 * Sends reply-circle requests and routes each result to the view. requestDetail and
 * requestDetailView post the map to the same publishReply call and differ only in which callbacks
 * receive the outcome. requestReplyList builds its body with buildEncryptedMapBody and calls
 * getReplyDetailList. Every callback checks view for null, so answers that arrive after the view
 * is gone are dropped.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.List;
import java.util.Map;

public class ReplyCirclePresenter extends ReplyCircleBasePresenter {


    public ReplyCirclePresenter(Context Context) {
        super(Context);
    }

    /**
     * 获取回复内容
     */
    public void requestDetail(Map<String, Object> map) {
        subscribe2(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError7(message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showSubmittedDetail(response.getResult());
                    } else {
                        view.showError7(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Takes a Map of strings, unlike the other two methods. On success the whole response, not
     * just its result, goes to showReplyList.
     */
    public void requestReplyList(Map<String, String> map) {
        subscribe2(getSecondaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showListError(message);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showReplyList(response);
                    } else {
                        view.showListError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as requestDetail, but both kinds of failure collapse into
     * onDetailFailed, which carries no message.
     */
    public void requestDetailView(Map<String, Object> map) {
        subscribe2(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onDetailFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showDetail(response.getResult());
                    } else {
                        view.onDetailFailed();
                    }
                }
            }
        });
    }

}
