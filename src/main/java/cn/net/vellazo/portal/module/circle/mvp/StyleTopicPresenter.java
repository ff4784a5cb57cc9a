/*
 * Loads circle topics for a paged list. Both methods post the same request to
 * getTopicListByCircleId and differ only in which view callbacks receive the result, so the page
 * fetched depends solely on the params the caller supplies. Failures from the server status and
 * from the transport both go to the matching failure callback.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class StyleTopicPresenter extends StyleTopicContacts.AbPresenter {
    public StyleTopicPresenter(Context context) {
        super(context);
    }

    @Override
    public void getFirstPageTopic(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getTopicListByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<StyleTopicBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<StyleTopicBean>> entity) {
                if (mView != null) {
                    if (entity.isSuccess()) {
                        // The whole response is passed on, not just its list, so the view unwraps
                        // the list itself.
                        mView.onGetFirstPageTopicSuccess(entity);
                    } else {
                        mView.onGetFirstPageTopicFailure(entity.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onGetFirstPageTopicFailure(errorMsg);
                }
            }
        });
    }

    @Override
    public void getMorePageTopic(Map<String, Object> params) {
        // Same request as getFirstPageTopic; only the callbacks differ, so a more-page result
        // never reaches the first-page handlers.
        startHttpTask(createApiRequestServiceLogin().getTopicListByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<StyleTopicBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<StyleTopicBean>> entity) {
                // When mView is null either result is dropped.
                if (mView != null) {
                    if (entity.isSuccess()) {
                        mView.onGetMoreTopicSuccess(entity);
                    } else {
                        mView.onGetMoreTopicFailure(entity.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onGetMoreTopicFailure(errorMsg);
                }
            }
        });
    }
}
