/*
 * Loads a list of posts for a PostView. loadPosts builds a request body from the params map, sends
 * it through commonThreadListV2 via subscribe2, and forwards the outcome to the view once it
 * arrives, provided the view is still set.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;

import java.util.List;
import java.util.Map;

public class PostPresenter extends PostBasePresenter {
    public PostPresenter(Context context) {
        super(context);
    }

    public void loadPosts(Map<String, Object> params) {
        subscribe2(getPrimaryApi().commonThreadListV2(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<PostBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showPostError(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> baseResponse) {
                if (view != null) {
                    // A failed call and an unsuccessful response both go to showPostError. The
                    // first passes the observer's error text and the second passes the status
                    // reason.
                    if (baseResponse.isSuccess()) {
                        view.showPosts(baseResponse.getResult());
                    } else {
                        view.showPostError(baseResponse.getStatus().getStatusReason());
                    }
                }
            }
        });

    }
}
