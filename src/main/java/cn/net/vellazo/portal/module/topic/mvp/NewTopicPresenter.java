/*
 * Sends three independent one-shot requests through the secondary API, each with its own success
 * and failure pair on NewTopicView. No paging or other shared state is touched, so the methods can
 * be called in any order, and each answer reaches only the callbacks of the method that sent it.
 * Server-side rejections carry the reason from the response status rather than from getErrorMsg.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewTopicBean;

import java.util.Map;

/**
 * Follows and loads topics and casts a topic's vote (deleteTopic sends the vote). All three send an object body
 * through the secondary API.
 */
public class NewTopicPresenter extends BaseNewTopicPresenter {

    public NewTopicPresenter(Context context) {
        super(context);
    }

    /**
     * The Integer result of a successful follow is ignored; the view is only told that the request
     * succeeded.
     */
    public void followTopic(Map<String, Object> params) {
        subscribe2(getSecondaryApi().followTopic(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<Integer>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.followFailure(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onFollowSuccess();
                            } else {
                                view.followFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }
                });
    }

    /**
     * Requests topicDetail and hands the parsed NewTopicBean straight to showNewTopic. A rejection
     * and a transport failure both arrive at onNewTopicFailed, differing only in where the message
     * comes from.
     */
    public void createTopic(Map<String, Object> params) {
        subscribe2(getSecondaryApi().topicDetail(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<NewTopicBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onNewTopicFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<NewTopicBean> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showNewTopic(response.getResult());
                            } else {
                                view.onNewTopicFailed(response.getStatus().getStatusReason());
                            }
                        }
                    }
                });
    }

    /**
     * Calls setVote and reports through the delete pair. The raw BaseResponse type means no result
     * is read, only the success flag and status reason.
     */
    public void deleteTopic(Map<String, Object> params) {
        subscribe2(getSecondaryApi().setVote(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onDeleteFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Here the success flag is checked before the view, yet the outcome
                        // matches the other methods: with no view attached, nothing is reported.
                        if (response.isSuccess()) {
                            if (view != null) {
                                view.onDeleteSuccess();
                            }
                        } else {
                            if (view != null) {
                                view.onDeleteFailed(response.getStatus().getStatusReason());
                            }
                        }
                    }
                });
    }

}
