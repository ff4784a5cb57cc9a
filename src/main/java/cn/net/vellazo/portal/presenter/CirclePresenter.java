/*
 * Issues four circle requests through the secondary API, each turning a parameter map into a JSON
 * object body and subscribing a ResponseObserver. A successful response is handed whole to a show
 * method on the view, and a refusal or transport failure goes to the paired error method.
 * Join-status and join requests report the server's status reason or the transport message as
 * text. Base-info and product requests report errors without text. The methods share no state
 * beyond the inherited view.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.JoinCircleStatusBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;

import java.util.Map;

public class CirclePresenter extends AbstractCommentListPresenter {

    public CirclePresenter(Context context) {
        super(context);
    }

    /**
     * Queries getCircleJoinStatus. On a refusal the text shown is
     * response.getStatus().getStatusReason(), and on a transport failure it is the raw error
     * string; both go through showStatusError.
     */
    public void loadCircleDetail(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().getCircleJoinStatus(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<JoinCircleStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showJoinStatus(response);
                } else {
                    view.showStatusError(response.getStatus().getStatusReason());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showStatusError(error);
            }
        });
    }

    /**
     * Posts to attentionCircle and reports through the join pair, using the same
     * JoinCircleStatusBean wrapper type as loadCircleDetail.
     */
    public void joinCircle(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().attentionCircle(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<JoinCircleStatusBean>>() {
            @Override
            public void onSuccess(BaseResponse<JoinCircleStatusBean> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showJoinResult(response);
                } else {
                    view.showJoinError(response.getStatus().getStatusReason());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showJoinError(error);
            }
        });
    }


    public void loadCircleBase(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().showContent(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<CircleBaseBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleBaseBean> response) {
                // Here the null check sits inside each branch rather than at the top, with the
                // same effect: nothing runs without a view.
                if (response.isSuccess()) {
                    if (view != null) {
                        view.showCircleInfo(response);
                    }
                } else {
                    if (view != null) {
                        view.showCircleError();
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showCircleError();
                }
            }
        });
    }

    /**
     * Posts to letmoJump and reports a ProductCircleBean response; any refusal or failure reaches
     * showProductError with no message.
     */
    public void loadProductCircle(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().letmoJump(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<ProductCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCircleBean> productCircleBeanBaseResponse) {
                if (productCircleBeanBaseResponse.isSuccess()) {
                    if (view != null) {
                        view.showProductCircle(productCircleBeanBaseResponse);
                    }
                } else {
                    if (view != null) {
                        view.showProductError();
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showProductError();
                }
            }
        });
    }
}
