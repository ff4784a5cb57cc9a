/*
 * Sends reply requests through the secondary API and routes each result to a view callback, doing
 * nothing when no view is set. loadReplyDetail sends a JSON object body. loadReplies and
 * loadMoreReplies send the same encrypted map body to the same postReplyDetailList endpoint and
 * differ only in which callbacks they use. Failures carry no message: the error callbacks receive
 * null.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.List;
import java.util.Map;

public class ReplyPresenter extends AbstractReplyPresenter {

    public ReplyPresenter(Context context) {
        super(context);
    }


    /**
     * Posts to publishReply. Success passes the whole response to showReplyDetail, and both a
     * refusal and a transport failure call showReplyResult with null.
     */
    public void loadReplyDetail(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showReplyDetail(response);
                } else {
                    view.showReplyResult(null);
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showReplyResult(null);
            }
        });
    }

    /**
     * Builds its body with buildEncryptedMapBody, hence the String-valued map. Success goes to
     * showReplies and anything else to showRepliesPage(null).
     */
    public void loadReplies(Map<String, String> jsonObject) {
        subscribe(getSecondaryApi().postReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(jsonObject)), new ResponseObserver<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showReplies(response);
                } else {
                    view.showRepliesPage(null);
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showRepliesPage(null);
            }
        });
    }

    /**
     * Sends the same request as loadReplies, so which page comes back depends only on the map the
     * caller passes. Results go to showReplyList and failures to showMoreReplies(null).
     */
    public void loadMoreReplies(Map<String, String> jsonObject) {
        subscribe(getSecondaryApi().postReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(jsonObject)), new ResponseObserver<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showReplyList(response);
                } else {
                    view.showMoreReplies(null);
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showMoreReplies(null);
            }
        });
    }
}
