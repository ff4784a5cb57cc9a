/*
 * Implements the like-and-collection contract by sending each request through startHttpTask and
 * routing the response to the view. Both list loads share one page counter: getDataList resets it
 * to 1, each successful page moves it on, and getMoreDataList does nothing until a first page has
 * succeeded. Every callback checks mView first, so a response with no attached view is dropped.
 * Transport failures go to the generic onError, except for replies, which report through
 * onReplyFailure.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class LikeAndCollectionPresenter extends LikeAndCollectionContacts.AbPresent {
    public LikeAndCollectionPresenter(Context ct) {
        super(ct);
    }

    @Override
    public void getDataList(Map<String, String> params) {
        // Resetting to 1 makes a refresh fetch the first page again, even after paging further.
        mPageIndex = 1;
        // The caller's map is changed in place and keeps these keys afterwards.
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils.getInstance().getRequestBody(params)),
               new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
                   @Override
                   public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> listBaseResponse) {
                       if (null != mView) {
                           if (listBaseResponse.isSuccess()) {
                               // The counter moves only on success; after page 1 loads it is 2,
                               // the first page getMoreDataList will ask for.
                               mPageIndex++;
                               mView.onSuccessGetData(listBaseResponse);
                           } else {
                               mView.onFailGetData(listBaseResponse);
                           }
                       }
                   }
                   @Override
                   public void onFailure(String message) {
                       if (null != mView)
                           mView.onError(message, true);
                   }
               });
    }

    @Override
    public void getMoreDataList(Map<String, String> params) {
        // A counter of 1 or less means no first page has loaded yet, so the call returns without
        // sending a request.
        if (mPageIndex <= 1) {
            return;
        }
        params.put("pageNum", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().likeAndCollection(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> listBaseResponse) {
                        if (null != mView) {
                            if (listBaseResponse.isSuccess()) {
                                // For example, loading page 2 leaves the counter at 3; a rejected
                                // or failed page leaves it unchanged, so the next call asks for
                                // the same page again.
                                mPageIndex++;
                                mView.onSuccessGetMoreData(listBaseResponse);
                            } else {
                                mView.onFailGetMoreData(listBaseResponse);
                            }
                        }
                    }
                    @Override
                    public void onFailure(String message) {
                        if (null != mView)
                            mView.onError(message, true);
                    }
                });
    }

    @Override
    public void reply(Map<String, Object> params) {
        // Uses the object-map body builder to match the Object-valued params.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                        if (null != mView) {
                            if (response.isSuccess()) {
                                mView.onReplySuccess();
                            } else {
                                // The server's status reason becomes the failure text, so
                                // rejections and transport failures both reach the view as a plain
                                // string through one callback.
                                mView.onReplyFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView)
                            mView.onReplyFailure(message);
                    }
                });

    }

    @Override
    public void getAllRead(Map<String, String> params) {
        // Marking all read leaves the page counter untouched.
        startHttpTask(createApiRequestServiceLogin().readAll(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<LikeAndCollectionBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> listBaseResponse) {
                        if (null != mView) {
                            if (listBaseResponse.isSuccess()) {
                                mView.onSuccessAllRead(listBaseResponse);
                            } else {
                                mView.onFailAllRead(listBaseResponse);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        if (null != mView)
                            mView.onError(message, true);
                    }
                });
    }


}
