/*
 * Drives circle selection through three independent requests to the secondary API: joining a
 * circle, loading a circle's posting categories, and loading the grouped circle list. Each one
 * subscribes through subscribe2 and reports to CircleView only while a view is set. A non-success
 * reply becomes an error call carrying the server's status reason. As a result, each request has a
 * single error method whether the network or the server failed.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SelectCircleBean;

import java.util.List;
import java.util.Map;

/**
 * @des CircleSelectPresenter
 */


public class CircleSelectPresenter extends CirclePresenterBase {

    public CircleSelectPresenter(Context context) {
        super(context);
    }

    /**
     * A successful join carries no data; the view gets only onJoinSuccess, and nothing is reloaded
     * here.
     */
    public void joinCircle(Map<String, Object> params) {
        subscribe2(
                getSecondaryApi().joinGroup(
                        RequestBodyBuilder.getInstance().buildObjectBody(params)
                ),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onJoinError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onJoinSuccess();
                            } else {
                                // A server-side refusal reuses onJoinError with the status reason,
                                // the same method a transport failure uses.
                                view.onJoinError(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }
                }
        );
    }

    /**
     * On success the view receives only the result list, not the wrapping response.
     */
    public void loadCategories(Map<String, Object> params) {
        subscribe2(
                getSecondaryApi().getThreadCategoryList(
                        RequestBodyBuilder.getInstance().buildObjectBody(params)
                ),
                new ResponseObserver<BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onCategoryError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>> bean) {
                        // A null response body is ignored here, with no call to the view.
                        if (view != null && bean != null) {
                            if (bean.isSuccess()) {
                                view.onCategoriesSuccess(bean.getResult());
                            } else {
                                view.onCategoryError(bean.getStatus().getStatusReason());
                            }
                        }
                    }
                }
        );
    }

    /**
     * Requests the grouped circle list, passing a null params map to the body builder, and reports
     * through onCircleListSuccess or onCircleListError.
     */
    public void disposeAll() {
        subscribe2(
                getSecondaryApi().getGroupCircleList(
                        RequestBodyBuilder.getInstance().buildObjectBody(null)
                ),
                new ResponseObserver<BaseResponse<List<SelectCircleBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onCircleListError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectCircleBean>> bean) {
                        if (view != null && bean != null) {
                            if (bean.isSuccess()) {
                                view.onCircleListSuccess(bean.getResult());
                            } else {
                                view.onCircleListError(bean.getStatus().getStatusReason());
                            }
                        }
                    }
                }
        );
    }
}
