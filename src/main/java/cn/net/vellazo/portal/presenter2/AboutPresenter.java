/*
 * Loads four kinds of related-link data from the secondary API and routes each result to the
 * AboutView: products, the about record, threads and users. Each loader turns the params map into
 * a request body, subscribes through subscribe2, and on reply checks that a view is set before
 * calling it. A reply whose isSuccess is true goes to the matching success method, any other reply
 * goes to the matching fail method, and transport failures go to an error method. The loaders
 * share no state of their own, so they can be called in any order.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;

import java.util.List;
import java.util.Map;

/**
 * @des AboutPresenter
 */


public class AboutPresenter extends AboutPresenterBase {

    public AboutPresenter(Context context) {
        super(context);
    }

    /**
     * Products report through the refresh callbacks inherited from DataCallback rather than
     * through a method declared on AboutView.
     */
    public void loadProducts(Map<String, String> params) {
        subscribe2(
                getSecondaryApi().getRelatedLinkProducts(
                        RequestBodyBuilder.getInstance().buildMapBody(params)
                ),
                new ResponseObserver<BaseResponse<List<AboutBean.ProductListBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        // When no view is set, the result is dropped without any call.
                        if (view != null) {
                            view.onRefreshError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AboutBean.ProductListBean>> bean) {
                        if (view != null) {
                            // The whole response, not just its result, is handed to the view in
                            // both the success and fail cases.
                            if (bean.isSuccess()) {
                                view.onRefreshSuccess(bean);
                            } else {
                                view.onRefreshFail(bean);
                            }
                        }
                    }
                }
        );
    }

    /**
     * The about record and the thread list both report transport errors through onError2, so that
     * call alone does not tell the view which request failed.
     */
    public void loadAbout(Map<String, String> params) {
        subscribe2(
                getSecondaryApi().getRelatedLinks(
                        RequestBodyBuilder.getInstance().buildMapBody(params)
                ),
                new ResponseObserver<BaseResponse<AboutBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError2(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<AboutBean> bean) {
                        if (view != null) {
                            if (bean.isSuccess()) {
                                view.onAboutSuccess(bean);
                            } else {
                                view.onAboutFail(bean);
                            }
                        }
                    }
                }
        );
    }

    /**
     * The thread list takes the same path as loadAbout, but its success and fail results go to the
     * thread-list methods.
     */
    public void loadThreads(Map<String, String> params) {
        subscribe2(
                getSecondaryApi().getRelatedLinkThreads(
                        RequestBodyBuilder.getInstance().buildMapBody(params)
                ),
                new ResponseObserver<BaseResponse<List<AboutBean.ThreadListBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError2(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AboutBean.ThreadListBean>> bean) {
                        if (view != null) {
                            if (bean.isSuccess()) {
                                view.onThreadListSuccess(bean);
                            } else {
                                view.onThreadListFail(bean);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Users have their own transport error method, onUserListError, unlike the about record and
     * threads.
     */
    public void loadUsers(Map<String, String> params) {
        subscribe2(
                getSecondaryApi().getRelatedLinkUsers(
                        RequestBodyBuilder.getInstance().buildMapBody(params)
                ),
                new ResponseObserver<BaseResponse<List<AboutBean.UserListBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onUserListError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AboutBean.UserListBean>> bean) {
                        if (view != null) {
                            if (bean.isSuccess()) {
                                view.onUserListSuccess(bean);
                            } else {
                                view.onUserListFail(bean);
                            }
                        }
                    }
                }
        );
    }
}
