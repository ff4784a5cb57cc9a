/*
 * Carries out post moderation actions by turning each parameter map into a request body, calling
 * the matching endpoint and routing the result to the attached view. Each method follows the same
 * path: startHttpTask runs the call, the success callback decides whether the action was applied,
 * and either branch calls that action's success or failure callback on mView. What counts as
 * success differs. Most actions need isSuccess plus a result returnStatus of "success"; the
 * publish and private settings look at the returned is_private flag; delete checks the status
 * code; recommending checks isSuccess alone.
 */
package cn.net.vellazo.portal.module.circle.dialog.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.bean.PostManagerResultBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class PostManagerPresenter extends PostManagerContacts.AbPresenter {

    public PostManagerPresenter(Context context) {
        super(context);
    }

    /**
     * Pins a post globally. Both checks must pass, so an envelope that reports success but whose
     * result holds any status other than "success" still goes to onGlobalTopFailure.
     */
    @Override
    public void globalTopic(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().postGlobalTop(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                // The null check on mView drops a reply that arrives after the view is gone, and
                // every callback in this class repeats it.
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onGlobalTopSuccess();
                    } else {
                        // The failure message comes from the envelope's status reason, even when
                        // the envelope reported success and only returnStatus differed.
                        mView.onGlobalTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onGlobalTopFailure(failure);
                }
            }
        });
    }

    /**
     * Pins a post within its category, with the same two-level success check as globalTopic.
     */
    @Override
    public void sortTop(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().postSortTop(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onSortTopSuccess();
                    } else {
                        mView.onSortTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onSortTopFailure(failure);
                }
            }
        });
    }

    /**
     * Removes a global pin. It is checked like globalTopic but reported through the cancel-global
     * callbacks.
     */
    @Override
    public void cancelGlobalTop(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().cancelPostGlobalTop(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onCancelGlobalTopSuccess();
                    } else {
                        mView.onCancelGlobalTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onCancelGlobalTopFailure(failure);
                }
            }
        });
    }

    /**
     * Removes a category pin. It uses the same checks as the other pin actions and reports through
     * the cancel-sort callbacks.
     */
    @Override
    public void cancelSortTop(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().cancelPostSortTop(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onCancelSortTopSuccess();
                    } else {
                        mView.onCancelSortTopFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onCancelSortTopFailure(failure);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as setPostPrivate. The map decides which way the post is switched,
     * and the reply's is_private flag decides the outcome.
     */
    @Override
    public void setPublish(Map<String, Object> hashMap) {
        // The reply is typed as MineIssueUpdatePostPubOrPriBean rather than PostManagerResultBean,
        // so is_private is checked instead of returnStatus.
        startHttpTask(createApiRequestServiceLogin().updateIssuePostPubOrPri(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> response) {
                if (mView != null) {
                    // Success ignores isSuccess and requires a non-null result whose is_private is
                    // 0; a null result or any other value goes to onSetPublishFailure.
                    if (response.getResult() != null && response.getResult().getIs_private() == 0) {
                        mView.onSetPublishSuccess();
                    } else {
                        mView.onSetPublishFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onSetPublishFailure(failure);
                }
            }
        });
    }

    /**
     * Moves a post to another topic, with the same two-level success check as the pin actions.
     */
    @Override
    public void changeTopic(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().modifyPostTopic(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onChangeTopicSuccess();
                    } else {
                        mView.onChangeTopicFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onChangeTopicFailure(failure);
                }
            }
        });
    }

    @Override
    public void setPostPrivate(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().updateIssuePostPubOrPri(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> response) {
                if (mView != null) {
                    // Mirrors setPublish: the outcome counts as private only when the returned
                    // is_private is exactly 1. Otherwise, including when the result is null,
                    // onPrivateFailure receives the status reason.
                    if (response.getResult() != null && response.getResult().getIs_private() == 1) {
                        mView.onPrivateSuccess();
                    } else {
                        mView.onPrivateFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onPrivateFailure(failure);
                }
            }
        });
    }

    /**
     * Deletes a post. The reply is an untyped BaseResponse, so it has no typed result body to
     * inspect.
     */
    @Override
    public void deletePost(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().deleteIssuePost(RequestBodyUtils.getInstance()
                .getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    // Success needs both isSuccess and a status code of exactly the string "0".
                    // Any other code, such as "1", is reported as a failure.
                    if (response.isSuccess() && TextUtils.equals(response.getStatusCode(), "0")) {
                        mView.onDeleteSuccess();
                    } else {
                        mView.onDeleteFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onDeleteFailure(failure);
                }
            }
        });
    }

    /**
     * Changes a post's category, with the same two-level success check as the pin actions.
     */
    @Override
    public void changeCategory(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().changeCategory(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> response) {
                if (mView != null) {
                    if (response.isSuccess() && TextUtils.equals(response.getResult().getReturnStatus(), "success")) {
                        mView.onChangeCategorySuccess();
                    } else {
                        mView.onChanageCategoryFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onChanageCategoryFailure(failure);
                }
            }
        });
    }

    /**
     * Recommends a post to the main page. Unlike most actions, this one trusts isSuccess alone,
     * since the untyped response offers no typed result status to compare.
     */
    @Override
    public void recommendToMain(Map<String, Object> hashMap) {
        startHttpTask(createApiRequestServiceLogin().recommendToMain(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onRecommendMainSuccess();
                    } else {
                        mView.onRecommendMainFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onRecommendMainFailure(failure);
                }
            }
        });
    }
}
