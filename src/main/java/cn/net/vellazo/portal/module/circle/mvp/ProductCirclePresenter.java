/*
 * Implements the product circle contract by turning each object map into a request body and
 * posting it through the service from createApiRequestServiceLogin(). The two info loads fold
 * server rejections and transport failures into one failure callback with no arguments. The two
 * add requests pass the status reason or the transport message on to the view. Each reply is
 * dropped if no view is attached when it arrives, and the methods keep no state of their own
 * beyond the view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductCirclePresenter extends ProductCircleContacts.AbPresenter {

    public ProductCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public void getProductCircleInfo(Map<String,Object> data) {
        startHttpTask(createApiRequestServiceLogin().getProductCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(data)),
                new ServerResponseCallBack<BaseResponse<ProductCircleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCircleBean> response) {
                        // Here isSuccess is tested before the view null check, the reverse of
                        // addCircle and addGroupChat. The outcome is the same, since both branches
                        // skip a null view.
                        if (response.isSuccess()) {
                            if (mView != null) {
                                mView.onProductCircleInfoSuccess(response);
                            }
                        } else {
                            if (mView != null) {
                                mView.onProductCircleInfoFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onProductCircleInfoFailure();
                        }
                    }
                });
    }

    @Override
    public void getCircleBaseInfo(Map<String, Object> data) {
        // Has the same shape as getProductCircleInfo, but calls getCircleBaseInfo and gets a
        // CircleBaseBean result.
        startHttpTask(createApiRequestServiceLogin().getCircleBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(data)),
                new ServerResponseCallBack<BaseResponse<CircleBaseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CircleBaseBean> response) {
                        if (response.isSuccess()) {
                            if (mView != null) {
                                mView.onCircleBaseInfoSuccess(response);
                            }
                        } else {
                            if (mView != null) {
                                mView.onCircleBaseInfoFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (mView != null) {
                            mView.onCircleBaseInfoFailure();
                        }
                    }
                });
    }

    @Override
    public void addCircle(Map<String, Object> data) {
        // addCircle posts to addCircleAndGroup, and its GroupIdBean result is delivered through
        // onAddGroupSuccess.
        startHttpTask(createApiRequestServiceLogin().addCircleAndGroup(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<GroupIdBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onAddGroupSuccess(response);
                    }  else {
                        // The view receives the server's status reason, so a rejected response
                        // needs a non-null status.
                        mView.onAddGroupFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onAddGroupFailure(message);
                }
            }
        });
    }

    @Override
    public void addGroupChat(Map<String, Object> data) {
        // Uses the same body builder and reply type as addCircle; only the endpoint and the
        // callbacks differ.
        startHttpTask(createApiRequestServiceLogin().addGroupChat(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<GroupIdBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.addGroupChatSuccess(response);
                    }  else {
                        mView.addGrouoChatFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // The transport message goes to the same callback as a server rejection, so
                    // the view sees one failure path that carries text in either case.
                    mView.addGrouoChatFailure(message);
                }
            }
        });
    }
}
