/*
 * Loads product circle comment data and passes a successful response on to the view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductCircleCommentPresenter extends ProductCircleCommentContacts.AbPresenter {
    public ProductCircleCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getProductCircleCommentInfo(Map<String,Object> params) {
        // The request and callback are handed to startHttpTask, and the result arrives later in
        // one of the two overrides below.
        startHttpTask(createApiRequestServiceLogin().getProductCircleCommentInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ProductCircleCommentBean>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCircleCommentBean> response) {
                // If no view is attached, the response is dropped and neither callback runs.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onProductCircleCommentGetSuccess(response);
                    } else {
                        // A server rejection and a transport failure (below) both end in the same
                        // callback with no arguments, so the view cannot tell them apart or show
                        // the server's reason.
                        mView.onProductCircleCommentGetFailure();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onProductCircleCommentGetFailure();
                }
            }
        });
    }
}
