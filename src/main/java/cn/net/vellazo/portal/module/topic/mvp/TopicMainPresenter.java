/*
 * Sends the topic page's network requests and passes each result to the view. Every method turns
 * its parameter map into a request body, hands the call to startHttpTask, and splits the callback
 * on isSuccess(). An accepted response goes to the view's matching success method. A rejected
 * response or a transport failure goes to its failure method. The callbacks share only mView,
 * which each checks for null before use, so a result that arrives with no view attached is
 * dropped.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TopicMainPresenter extends TopicMainContacts.AbPresenter {

    public TopicMainPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the topic's main data. A rejected response and a transport failure both end in
     * onFailureGetTopicInfo, which takes no argument, so the view never sees the server's reason
     * or the failure message.
     */
    @Override
    public void getTopicInfo(Map<String, Object> param) {
        // The param map holds Object values, so it is built with getRequestObjBody rather than the
        // string-map getRequestBody used by the comment and reply methods below.
        startHttpTask(createApiRequestServiceLogin().getTopicMainInfo(RequestBodyUtils.getInstance().getRequestObjBody(param)), new ServerResponseCallBack<BaseResponse<TopicBean>>() {
            @Override
            public void onSuccess(BaseResponse<TopicBean> response) {
                if (response.isSuccess()) {
                    // This callback runs only after the request completes, so mView is re-checked
                    // here and the result is skipped when it is null.
                    if (mView != null) {
                        mView.onSuccessGetTopicInfo(response);
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetTopicInfo();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetTopicInfo();
                }
            }
        });
    }

    /**
     * Fetches the topic's post list through a different endpoint from getTopicInfo and reports
     * through the separate more-info callbacks. As with getTopicInfo, a failure carries no
     * message.
     */
    @Override
    public void getTopicMoreInfo(Map<String, Object> param) {
        startHttpTask(createApiRequestServiceLogin().getTopicThreadList(RequestBodyUtils.getInstance().getRequestObjBody(param)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {
                if (response.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccessGetMoreTopicInfo(response);
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetMoreTopicInfo();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreTopicInfo();
                }
            }
        });
    }

    /**
     * Sends a vote. The view learns only whether it succeeded or failed and receives nothing from
     * the response.
     */
    @Override
    public void vote(Map<String, Object> param) {
        startHttpTask(createApiRequestServiceLogin().vote(RequestBodyUtils.getInstance().getRequestObjBody(param)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.isSuccess()) {
                    if (mView != null) {
                        mView.onVoteSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onVoteFailure();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onVoteFailure();
                }
            }
        });
    }

    /**
     * Unlike the methods above, one null check wraps both branches. The whole response is passed
     * to followSuccess and followFailure, so the view can read its status itself.
     */
    @Override
    public void follow(Map<String, Object> param) {
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(RequestBodyUtils.getInstance().getRequestObjBody(param)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.followSuccess(response);
                    } else {
                        mView.followFailure(response);
                    }
                }
            }

            // A transport failure goes to the generic onError with the message and true, not to
            // followFailure, so the follow-specific handler only sees responses the server
            // actually returned.
            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * Deletes the topic. A server rejection passes the status reason taken from the response,
     * while a transport failure passes the callback's msg.
     */
    @Override
    public void deleteTopic(Map<String, Object> param) {
        startHttpTask(createApiRequestServiceLogin().deleteTopic(RequestBodyUtils.getInstance().getRequestObjBody(param)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onDeleteSuccess();
                    } else {
                        mView.onDeleteFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onDeleteFailure(msg);
                }
            }
        });
    }

    /**
     * Loads replies for the detail view. This map holds String values, so getRequestBody builds
     * the body.
     */
    @Override
    public void getComment(Map<String, String> param) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(param)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetComment(response);
                    } else {
                        mView.onFailureGetComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetComment(msg);
                }
            }
        });
    }

    /**
     * Calls the same reply-list endpoint as getComment and differs only in which view callbacks
     * receive the result. Which page comes back depends entirely on the values in param.
     */
    @Override
    public void getMoreComment(Map<String, String> param) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(param)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetMoreComment(response);
                    } else {
                        mView.onFailureGetMoreComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreComment(msg);
                }
            }
        });
    }

    /**
     * Posts a reply. On success only the reply object from getResult is handed to the view, not
     * the whole response, and both failure paths pass text to onFailureComment.
     */
    @Override
    public void replyThread(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {

                if (mView != null) {
                    if (response.isSuccess()) {

                        mView.onSuccessComment(response.getResult());

                    } else {
                        mView.onFailureComment(response.getStatus().getStatusReason());
                    }

                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureComment(msg);
                }
            }
        });

    }
}
