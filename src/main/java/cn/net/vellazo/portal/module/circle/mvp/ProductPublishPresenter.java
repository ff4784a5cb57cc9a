/*
 * Sends the publish map as a request body to publishProductContent and turns the server reply into
 * a success or failure call on the view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductPublishPresenter extends ProductPublishContentContacts.AbPresenter {

    public ProductPublishPresenter(Context context) {
        super(context);
    }

    @Override
    public void publishContent(Map<String, Object> com) {
        startHttpTask(createApiRequestServiceLogin().publishProductContent(RequestBodyUtils.getInstance().getRequestObjBody(com)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse entity) {
                        // When mView is null the reply is dropped without any call.
                        if (mView != null) {
                            if (entity.isSuccess()) {
                                mView.onPublishSuccess();
                            } else {
                                // A reply that reaches the server but is not successful reports
                                // its status reason through the same failure method as network
                                // errors, so the view cannot tell them apart.
                                mView.onPublishFailure(entity.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onPublishFailure(errorMsg);
                        }
                    }
                });
    }
}
