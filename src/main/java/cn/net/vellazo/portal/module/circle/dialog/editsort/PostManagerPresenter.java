/*
 * Sends post-moderation requests and reports each outcome to a PostManagerView. Every public
 * method follows one pattern: the caller's map becomes a request body through RequestBodyBuilder,
 * one getSecondaryApi endpoint is called, and the call is passed to the inherited subscribe with
 * an anonymous ResponseObserver. Each observer drops the result when view is null; otherwise it
 * calls exactly one method of a success/failure pair. The class keeps no fields of its own, so the
 * methods need no call order. What counts as success varies by method and is noted on each.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.bean.PostManagerResultBean;

import java.util.Map;

public class PostManagerPresenter extends BasePostManagerPresenter {

    public PostManagerPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the map to cancelThreadGlobalPlacement and reports through onDeleteSuccess or
     * onDeleteFailure. The map is forwarded as given, so the caller decides which keys it holds.
     */
    public void deletePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().cancelThreadGlobalPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                // Every callback below dereferences view, so when no view is attached the response
                // is dropped silently rather than kept for later.
                if (view == null) {
                    return;
                }
                // Two checks must pass: the wrapper's isSuccess() and a returnStatus equal to the
                // exact string "success". TextUtils.equals is case-sensitive and treats a null
                // returnStatus as unequal, so "SUCCESS" or a missing status both go to
                // onDeleteFailure.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onDeleteSuccess();
                } else {
                    // A response that arrived but failed the check reports the server's status
                    // reason, not a local message.
                    view.onDeleteFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onDeleteFailure(e);
            }
        });
    }

    /**
     * Calls cancelThreadCategoryPlacement and applies the same isSuccess plus returnStatus
     * "success" test as deletePost, reporting through the hide pair.
     */
    public void hidePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().cancelThreadCategoryPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onHideSuccess();
                } else {
                    view.onHideFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onHideFailure(e);
            }
        });
    }

    /**
     * Calls modifyThreadCategory. Success follows the deletePost rule and is reported through
     * onLockSuccess; anything else goes to onLockFailure.
     */
    public void lockPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().modifyThreadCategory(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onLockSuccess();
                } else {
                    view.onLockFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onLockFailure(e);
            }
        });
    }

    /**
     * Calls modifyThreadTopic with the deletePost success rule, reporting through the top pair.
     */
    public void topPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().modifyThreadTopic(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onTopSuccess();
                } else {
                    view.onTopFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onTopFailure(e);
            }
        });
    }

    /**
     * Calls addThreadToHotRemmond and reads the response as a raw BaseResponse, so only
     * isSuccess() decides the outcome; no result body or returnStatus is examined.
     */
    public void recommendPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().addThreadToHotRemmond(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onRecommendSuccess();
                } else {
                    view.onRecommendFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onRecommendFailure(e);
            }
        });
    }

    /**
     * Calls removeThread. This is the only method whose success also depends on the wrapper's
     * status code.
     */
    public void unblockPost(Map<String, Object> map){
        subscribe(getSecondaryApi().removeThread(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                // Both isSuccess() and a status code equal to the string "0" are required. The
                // comparison is textual, so "00" or a null code fails, and the failure path still
                // reports getStatus().getStatusReason().
                if (result.isSuccess() && TextUtils.equals(result.getStatusCode(), "0")) {
                    view.onUnblockSuccess();
                } else {
                    view.onUnblockFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onUnblockFailure(e);
            }
        });
    }

    /**
     * Calls threadGlobalPlacement with the deletePost success rule, reporting through the move
     * pair.
     */
    public void movePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().threadGlobalPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onMoveSuccess();
                } else {
                    view.onMoveFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onMoveFailure(e);
            }
        });
    }

    /**
     * Calls delThreadToHotRemmond. Like recommendPost, it reads a raw BaseResponse and needs only
     * isSuccess().
     */
    public void deleteComment(Map<String, Object> map) {
        subscribe(getSecondaryApi().delThreadToHotRemmond(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onDeleteCommentSuccess();
                } else {
                    view.onDeleteCommentFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onDeleteCommentFailure(e);
            }
        });
    }

    /**
     * Calls recommendThread; only isSuccess() decides between onReportSuccess and onReportFailure.
     */
    public void reportPost(Map<String, Object> map){
        subscribe(getSecondaryApi().recommendThread(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onReportSuccess();
                } else {
                    view.onReportFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onReportFailure(e);
            }
        });
    }

    /**
     * Calls mineIssueUpdatePostPubOrPri and reports through the private pair.
     */
    public void updatePostPrivacy(Map<String, Object> map){
        subscribe(getSecondaryApi().mineIssueUpdatePostPubOrPri(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> result) {
                if (view == null) {
                    return;
                }
                // Success here is read from the result body alone: the body must be present and
                // getIs_private() must return 1. isSuccess() is not consulted, so a body showing
                // is_private 0 goes to onPrivateFailure even if the wrapper reports success, with
                // the status reason as the message.
                if (result.getResult() != null && result.getResult().getIs_private() == 1) {
                    view.onPrivateSuccess();
                } else {
                    view.onPrivateFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onPrivateFailure(e);
            }
        });
    }

    /**
     * Calls threadCategoryPlacement with the deletePost success rule, reporting through the remove
     * pair.
     */
    public void removePost(Map<String, Object> map){
        subscribe(getSecondaryApi().threadCategoryPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    view.onRemoveSuccess();
                } else {
                    view.onRemoveFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onRemoveFailure(e);
            }
        });
    }


}
