/*
 * Presenter for a post's reply screen, built on ReplyCircleDetailBasePresenter. It issues the same
 * thread, reply and related-thread requests as PostDetailPresenter2 but reports through a
 * different set of view callbacks. Each method sends one request through subscribe2 and checks the
 * inherited view field for null before any callback. Failures usually carry a message string to a
 * show...Error callback, while submitComment only hides the loading state.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;

import java.util.List;
import java.util.Map;

public class PostReplyPresenter extends ReplyCircleDetailBasePresenter {

  public PostReplyPresenter(Context context) {
    super(context);
  }

  /**
   * Sends map through publishReply, the same call as submitComment; only the view callbacks differ.
   */
  public void loadReply(Map<String, Object> map) {
    // A server refusal and a lost request both end in showReplyError with a reason string.
    subscribe2(
        getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(map)),
        new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {

          @Override
          public void onSuccess(BaseResponse<ReplyCircleDetailBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showReplyDetail(result.getResult());
                }
              } else {
                view.showReplyError(result.getStatus().getStatusReason());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.showReplyError(e);
            }
          }
        });
  }

  public void loadPost(Map<String, String> map) {
    subscribe2(
        getSecondaryApi().getThreadDetail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
        new ResponseObserver<BaseResponse<PostBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.showPostDetailError(e);
            }
          }

          @Override
          public void onSuccess(BaseResponse<PostBean> result) {
            if (view != null) {
              // The status code is read from the response itself and compared before isSuccess, so
              // a "0000404" reply shows the empty state through showReplyEmpty instead of an
              // error.
              if (TextUtils.equals("0000404", result.getStatusCode())) {
                view.showReplyEmpty();
              } else {
                if (result.isSuccess()) {
                  {
                    view.showPostDetail(result);
                  }
                } else {
                  view
                      .showPostDetailError(result.getStatus().getStatusReason());
                }
              }
            }
          }
        });
  }

  public void loadReplies(Map<String, String> map) {
    // The string map is packed with buildEncryptedMapBody, so callers pass a Map<String, String>
    // here rather than the object map that PostDetailPresenter2.loadReplies takes.
    subscribe2(
        getSecondaryApi().getReplyDetailList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)),
        new ResponseObserver<BaseResponse<List<ReplyCircleDetailBean>>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.showReplyCircleError((e));
            }
          }

          @Override
          public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showReplyCircles(result);
                }
              } else {
                view
                    .showReplyCircleError(result.getStatus().getStatusReason());
              }
            }
          }
        });
  }

  public void loadRelatedThreads(Map<String, Object> map) {
    // Related threads use a plain object body; both failure paths call showRelatedError.
    subscribe2(
        getSecondaryApi().relatedThreadList(RequestBodyBuilder.getInstance().buildObjectBody(map)),
        new ResponseObserver<BaseResponse<List<PostBean.RelatedThreadListBean>>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.showRelatedError(e);
            }
          }

          @Override
          public void onSuccess(BaseResponse<List<PostBean.RelatedThreadListBean>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showRelatedThreads(result);
                }
              } else {
                view
                    .showRelatedError(result.getStatus().getStatusReason());
              }
            }
          }
        });
  }

  public void submitComment(Map<String, Object> data) {
    // On any failure, from the server or in transport, the view only has its reply loading hidden
    // and gets no message. Success passes the new reply to showReplyCircleDetail.
    subscribe2(
        getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(data)),
        new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.hideReplyLoading();
            }
          }

          @Override
          public void onSuccess(BaseResponse<ReplyCircleDetailBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showReplyCircleDetail(result.getResult());
                }
              } else {
                view.hideReplyLoading();
              }
            }
          }
        });
  }
}
