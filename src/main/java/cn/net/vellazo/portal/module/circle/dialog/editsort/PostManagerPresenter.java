package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.bean.PostManagerResultBean;

import java.util.Map;

/**
 * Each action sends its map as an object body and reports to exactly one success or failure
 * callback. When the view is null the result is dropped. The actions do not all test success the
 * same way.
 */
public class PostManagerPresenter extends BasePostManagerPresenter {

    public PostManagerPresenter(Context context) {
        super(context);
    }

    /**
     * Succeeds only when the response is marked success and its result's return status is exactly
     * "success".
     */
    public void deletePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().cancelThreadGlobalPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                // A response marked success whose return status is anything else still goes to
                // onDeleteFailure, with the status reason.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onDeleteSuccess();
                } else {
                    ((PostManagerView) view).onDeleteFailure(result.getStatus().getStatusReason());
                }
            }

            // Transport failures pass the raw error text instead of a server reason.
            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onDeleteFailure(e);
            }
        });
    }

    public void hidePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().cancelThreadCategoryPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                // Same rule as deletePost: both isSuccess and a return status of "success" are
                // required.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onHideSuccess();
                } else {
                    ((PostManagerView) view).onHideFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onHideFailure(e);
            }
        });
    }

    public void lockPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().modifyThreadCategory(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                // Same rule as deletePost: both isSuccess and a return status of "success" are
                // required.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onLockSuccess();
                } else {
                    ((PostManagerView) view).onLockFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onLockFailure(e);
            }
        });
    }

    public void topPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().modifyThreadTopic(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                // Same rule as deletePost: both isSuccess and a return status of "success" are
                // required.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onTopSuccess();
                } else {
                    ((PostManagerView) view).onTopFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onTopFailure(e);
            }
        });
    }

    /**
     * The response is untyped, so only isSuccess decides the outcome and no return status is read.
     */
    public void recommendPost(Map<String, Object> map) {
        subscribe(getSecondaryApi().addThreadToHotRemmond(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    ((PostManagerView) view).onRecommendSuccess();
                } else {
                    ((PostManagerView) view).onRecommendFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onRecommendFailure(e);
            }
        });
    }

    /**
     * The response is untyped, and success needs an extra condition beyond isSuccess.
     */
    public void unblockPost(Map<String, Object> map){
        subscribe(getSecondaryApi().removeThread(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                // Besides isSuccess, the status code must equal the string "0". Any other code is
                // reported as a failure.
                if (result.isSuccess() && TextUtils.equals(result.getStatusCode(), "0")) {
                    ((PostManagerView) view).onUnblockSuccess();
                } else {
                    ((PostManagerView) view).onUnblockFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onUnblockFailure(e);
            }
        });
    }

    public void movePost(Map<String, Object> map) {
        subscribe(getSecondaryApi().threadGlobalPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                // Same rule as deletePost: both isSuccess and a return status of "success" are
                // required.
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onMoveSuccess();
                } else {
                    ((PostManagerView) view).onMoveFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onMoveFailure(e);
            }
        });
    }

    /**
     * Only isSuccess decides the outcome. There is no result body to check.
     */
    public void deleteComment(Map<String, Object> map) {
        subscribe(getSecondaryApi().delThreadToHotRemmond(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    ((PostManagerView) view).onDeleteCommentSuccess();
                } else {
                    ((PostManagerView) view).onDeleteCommentFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onDeleteCommentFailure(e);
            }
        });
    }

    /**
     * Only isSuccess decides the outcome. There is no result body to check.
     */
    public void reportPost(Map<String, Object> map){
        subscribe(getSecondaryApi().recommendThread(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess()) {
                    ((PostManagerView) view).onReportSuccess();
                } else {
                    ((PostManagerView) view).onReportFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onReportFailure(e);
            }
        });
    }

    /**
     * Success here means the post ended up private. It is decided by the result alone.
     */
    public void updatePostPrivacy(Map<String, Object> map){
        subscribe(getSecondaryApi().mineIssueUpdatePostPubOrPri(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> result) {
                if (view == null) {
                    return;
                }
                // isSuccess is not consulted. Only is_private == 1 counts as success, and any
                // other value goes to onPrivateFailure.
                if (result.getResult() != null && result.getResult().getIs_private() == 1) {
                    ((PostManagerView) view).onPrivateSuccess();
                } else {
                    ((PostManagerView) view).onPrivateFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onPrivateFailure(e);
            }
        });
    }

    /**
     * Same rule as deletePost: both isSuccess and a return status of "success" are required.
     */
    public void removePost(Map<String, Object> map){
        subscribe(getSecondaryApi().threadCategoryPlacement(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<PostManagerResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostManagerResultBean> result) {
                if (view == null) {
                    return;
                }
                if (result.isSuccess() && TextUtils.equals(result.getResult().getReturnStatus(), "success")) {
                    ((PostManagerView) view).onRemoveSuccess();
                } else {
                    ((PostManagerView) view).onRemoveFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                ((PostManagerView) view).onRemoveFailure(e);
            }
        });
    }


}
