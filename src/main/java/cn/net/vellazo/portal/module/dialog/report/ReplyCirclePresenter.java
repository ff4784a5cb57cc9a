/*
 * Sends reply requests through the secondary API and hands each outcome to the attached ReplyView.
 * Every method wraps its parameters with RequestBodyBuilder and passes the call and an observer to
 * subscribe. Each observer checks view for null before touching it, so a result that arrives after
 * the view is gone is dropped. A transport error lands in onFailure, while a response that arrives
 * but is not isSuccess goes to that method's own failure callback. The two detail methods share
 * one endpoint, as do the two list methods; they differ only in which view callbacks they drive.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.List;
import java.util.Map;

public class ReplyCirclePresenter extends ReplyBasePresenter {

    public ReplyCirclePresenter(Context context) {
        super(context);
    }

    /**
     * Keeps the error text on both failure paths: a transport error passes errMsg and a rejected
     * response passes its status reason, both to onError4. Success passes only the result body to
     * onReplyDetailLoaded.
     */
    public void loadReplyDetail(Map<String, Object> params) {
        subscribe(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError4(errMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onReplyDetailLoaded(response.getResult());
                    } else {
                        view.onError4(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Parameters are String-valued and go into the encrypted map body. On success the whole
     * response, not just its result, is handed to onRepliesLoaded. Both failure kinds call
     * onRepliesFailed with null, so the view never receives an error message.
     */
    public void loadReplies(Map<String, String> params) {
        subscribe(getSecondaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onRepliesFailed(null);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onRepliesLoaded(response);
                    } else {
                        view.onRepliesFailed(null);
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as loadReplies but drives the load-more callbacks, so the view can
     * tell an appended page from a first page. Failures again pass null.
     */
    public void loadMoreReplies(Map<String, String> params) {
        subscribe(getSecondaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onMoreRepliesFailed(null);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onMoreRepliesLoaded(response);
                    } else {
                        view.onMoreRepliesFailed(null);
                    }
                }
            }
        });
    }

    /**
     * Posts to the same endpoint as loadReplyDetail, but reports success to onCircleDetailLoaded
     * and both failure kinds to onDetailFailed, which carries no message.
     */
    public void refreshReplyDetail(Map<String, Object> params) {
        subscribe(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onDetailFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onCircleDetailLoaded(response.getResult());
                    } else {
                        view.onDetailFailed();
                    }
                }
            }
        });
    }
}
