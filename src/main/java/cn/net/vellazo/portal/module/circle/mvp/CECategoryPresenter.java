/*
 * Runs the category requests: loading initial data, committing edits and checking a name. Each
 * builds a JSON body from the caller's map with RequestBodyUtils, starts it with startHttpTask,
 * and forwards the result to the view only while mView is not null. The three requests explain
 * failures differently: the init load uses getErrorMsg, the commit uses the status reason, and the
 * name check sends non-success replies to onError. Transport failures go to onError in all three.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CECategoryPresenter extends CECategoryContacts.AbPresenter {

    public CECategoryPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * A non-success reply goes to onNotOkGetInitInfo with the response's error message.
     */
    @Override
    public void getInitInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCategoryInit(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<CECategoryInitBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CECategoryInitBean> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkGetInitInfo(baseResponse);
                            } else {
                                mView.onNotOkGetInitInfo(baseResponse.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * Declared here rather than in AbPresenter, so callers need a CECategoryPresenter reference.
     * The failure text comes from getStatus().getStatusReason().
     */
    public void commitCategoryInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().commitCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkCommit();
                            } else {
                                mView.onNotOkCommit(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * A server result of false means the name is free and fires onOkCheckName; true fires
     * onNotOkCheckName.
     */
    public void checkName(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().checkCategoryName(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {
                        // A reply that is not a success goes to onError with its error message.
                        if (mView != null && baseResponse.isSuccess()) {
                            // getResult is unboxed here, so a successful reply must carry a
                            // non-null result.
                            if (!baseResponse.getResult()) {
                                mView.onOkCheckName();
                            } else {
                                mView.onNotOkCheckName();
                            }
                        } else if (mView != null) {
                            mView.onError(baseResponse.getErrorMsg(), true);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }
}
