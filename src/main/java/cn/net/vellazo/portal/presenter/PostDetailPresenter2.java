/*
 * Loads and posts content for a thread-detail screen whose view is PostDetailView2, a type fixed
 * by PostDetailPresenterBase. Each public method issues one request through subscribe2, and no
 * method depends on another's result. Each method routes its reply to its own pair of success and
 * failure callbacks. Every callback does nothing when the inherited view field is null. Server
 * refusals report getStatus().getStatusReason(), and transport errors pass the raw string.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.utils.CommentUtils;

import java.util.List;
import java.util.Map;

public class PostDetailPresenter2 extends PostDetailPresenterBase {
  public PostDetailPresenter2(Context context) {
    super(context);
  }

  /**
   * Sends map through publishReply, the same call as submitComment, but reports through
   * onReplyLoaded and onReplyFail.
   */
  public void loadReply(Map<String, Object> map) {
    // A server refusal and a transport failure both end in onReplyFail, so the view cannot tell
    // them apart by callback.
    subscribe2(
        getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(map)),
        new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {

          @Override
          public void onSuccess(BaseResponse<ReplyCircleDetailBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onReplyLoaded(result.getResult());
                }
              } else {
                view.onReplyFail(result.getStatus().getStatusReason());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onReplyFail(e);
            }
          }
        });
  }

  public void loadPost(Map<String, String> map) {
    // Thread details are requested with an encrypted body built from the string map; a transport
    // failure goes to the general onError rather than onPostFail.
    subscribe2(
        getSecondaryApi().getThreadDetail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
        new ResponseObserver<BaseResponse<PostBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }

          @Override
          public void onSuccess(BaseResponse<PostBean> result) {
            if (view != null) {
              // The not-found status code is checked before isSuccess, so a "0000404" reply goes
              // to onPostNotFound whatever isSuccess returns; any other code falls through to the
              // usual success or failure split.
              if (TextUtils.equals("0000404", result.getStatus().getStatusCode())) {
                view.onPostNotFound();
              } else {
                if (result.isSuccess()) {
                  {
                    view.onPostLoaded(result);
                  }
                } else {
                  view.onPostFail(result.getStatus().getStatusReason());
                }
              }
            }
          }
        });
  }

  public void loadRelatedThreads(Map<String, Object> map) {
    // Related threads use a plain object body; both failure paths end in onRelatedFail.
    subscribe2(
        getSecondaryApi().relatedThreadList(RequestBodyBuilder.getInstance().buildObjectBody(map)),
        new ResponseObserver<BaseResponse<List<PostBean.RelatedThreadListBean>>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onRelatedFail(e);
            }
          }

          @Override
          public void onSuccess(BaseResponse<List<PostBean.RelatedThreadListBean>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onRelatedLoaded(result);
                }
              } else {
                view.onRelatedFail(result.getStatus().getStatusReason());
              }
            }
          }
        });
  }

  public void loadReplies(Map<String, Object> map) {
    // Reply lists are sent as a plain object body here, so this method takes an object map.
    subscribe2(
        getSecondaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildObjectBody(map)),
        new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onRepliesFail(e);
            }
          }

          @Override
          public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onRepliesLoaded(result);
                }
              } else {
                view.onRepliesFail(result.getStatus().getStatusReason());
              }
            }
          }
        });
  }

  public void submitComment(Map<String, Object> data) {
    // Sends the same request as loadReply; only the callbacks and the extra CommentUtils step
    // differ.
    subscribe2(
        getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(data)),
        new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onCommentFail(e);
            }
          }

          @Override
          public void onSuccess(BaseResponse<ReplyCircleDetailBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onCommentPosted(result.getResult());
                  // Runs after the view has received the new reply, and only on success with an
                  // attached view; when view is null this step is skipped as well.
                  CommentUtils.commentSuccess(context, result);
                }
              } else {
                view.onCommentFail(result.getStatus().getStatusReason());
              }
            }
          }
        });
  }
}
