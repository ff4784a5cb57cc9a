/*
 * Fetches the hot-recommended circle list from the server in pages, keeps the first page in the
 * local cache, and sends circle-join requests. The inherited page counter is state shared by the
 * two list loads. The first-page load resets it, and each successful load advances it. So
 * getCircleHotDetailData must run before getCircleHotDetailMoreData. setCache only reads what an
 * earlier successful first-page load stored. Every callback first checks that a view is still
 * attached and otherwise drops the result.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class CircleHotRecommendPresenter
        extends CircleHotRecommendContacts.AbPresent {

    /**
     * Taken once from the factory and shared by setCache and the first-page load. Both use the
     * single key SP_CIRCLE_HOT_RECOMMEND, so only the latest first page is kept.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public CircleHotRecommendPresenter(Context context) {
        super(context);
    }

    @Override
    public void setCache() {
        String data = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_HOT_RECOMMEND);
        // TextUtils.isEmpty covers both a null and an empty stored value. So no callback fires
        // before any first page has been cached.
        if (mView != null && !TextUtils.isEmpty(data))
            mView.onSuccessCache(JsonUtils.fromJson(data, CircleHotRecommendBean.class));
    }

    @Override
    public void getCircleHotDetailData(Map<String, Object> paramsMap) {
        // Resetting to page one makes a refresh always start over. The caller's map is changed in
        // place by the two puts below.
        mPageIndex = 1;
        paramsMap.put("page", mPageIndex);
        paramsMap.put("pageSize", mPageSize);

        startHttpTask(
                createApiRequestServiceLogin().getCircleHotRecommendBeanData(RequestBodyUtils.getInstance().getRequestObjBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<CircleHotRecommendBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CircleHotRecommendBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only the result part of the response is stored, as JSON. It is
                                // written only while a view is attached, because this branch sits
                                // inside the view check.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_HOT_RECOMMEND, JsonUtils.toJson(response.getResult()));
                                // After the first page succeeds the index goes from 1 to 2, so the
                                // next more-load asks for page 2.
                                mPageIndex++;
                                mView.onSuccessGetData(response);
                            } else {
                                mView.onFailGetData(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);
                        }
                    }
                });

    }

    @Override
    public void getCircleHotDetailMoreData(Map<String, Object> paramsMap) {
        // No reset here: the page number comes from the last successful load. A failed request
        // leaves the index unchanged, so a retry asks for the same page again.
        paramsMap.put("page", mPageIndex);
        paramsMap.put("pageSize", mPageSize);

        startHttpTask(
                createApiRequestServiceLogin().getCircleHotRecommendBeanData(RequestBodyUtils.getInstance().getRequestObjBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<CircleHotRecommendBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CircleHotRecommendBean> response) {
                        if (mView != null) {
                            // Later pages are passed to the view but never written to the cache.
                            if (response.isSuccess()) {
                                mPageIndex++;
                                mView.onSuccessGetMoreData(response);
                            } else {
                                mView.onFailGetMoreData(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);

                        }
                    }
                });

    }

    @Override
    public void addCircle(Map<String, Object> paramsMap) {
        startHttpTask(
                createApiRequestServiceLogin().addCircle(RequestBodyUtils.getInstance().getRequestObjBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GroupIdBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessAddCircle(response);
                            } else {
                                // A server-side rejection passes the status reason, and a
                                // transport failure passes its error text. The view therefore sees
                                // both through onFailureAddCircle, whereas the list loads report
                                // transport errors through onError.
                                mView.onFailureAddCircle(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onFailureAddCircle(errorMsg);
                        }
                    }
                });

    }

}
