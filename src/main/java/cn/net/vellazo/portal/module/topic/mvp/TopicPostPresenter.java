/*
 * Loads post lists from commonThreadListV2 and submits topic actions, reporting to a
 * TopicPostView. loadPosts and loadMorePosts send the same request and differ only in which
 * callback pair they use. Neither touches the inherited page counter, so any paging values must
 * already be in params. Neither list-failure callback carries a message.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;

import java.util.List;
import java.util.Map;

public class TopicPostPresenter extends BaseTopicPostPresenter {

    public TopicPostPresenter(Context context) {
        super(context);
    }

    /**
     * A transport failure and a rejected response both end in onPostsFailed with no argument, so
     * the view receives no reason text.
     */
    public void loadPosts(Map<String, Object> params) {
        subscribe2(getSecondaryApi().commonThreadListV2(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<PostBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onPostsFailed();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        // The success flag is tested before the view, but with no view attached
                        // nothing is reported on either branch.
                        if (response.isSuccess()) {
                            if (view != null) {
                                view.showPosts(response);
                            }
                        } else {
                            if (view != null) {
                                view.onPostsFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Same request as loadPosts. If both are in flight together, each answer goes to its own
     * callbacks whichever arrives first.
     */
    public void loadMorePosts(Map<String, Object> params) {
        subscribe2(getSecondaryApi().commonThreadListV2(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<PostBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onMorePostsFailed();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> response) {
                        if (response.isSuccess()) {
                            if (view != null) {
                                view.showMorePosts(response);
                            }
                        } else {
                            if (view != null) {
                                view.onMorePostsFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Posts an action through submitTopicAction. A transport failure goes to the generic onError,
     * while success and rejection both hand the whole response to the view.
     */
    public void submitAction(Map<String, Object> params) {
        subscribe2(getSecondaryApi().submitTopicAction(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onActionSuccess(response);
                            } else {
                                view.onActionFailed(response);
                            }
                        }
                    }
                });
    }

}
