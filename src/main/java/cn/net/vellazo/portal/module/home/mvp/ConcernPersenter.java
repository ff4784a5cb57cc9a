/*
 * Implements the follow-list presenter. Each request method puts paging fields into the caller's
 * map, turns the map into a request body and starts an HTTP task whose callback forwards the
 * result to the view. getData restarts paging at page 1 and getMoreData continues from the shared
 * mPageIndex, so getData must run before getMoreData. A successful first page and a successful
 * recommendation header are written to the local cache, and setCache replays the stored follow
 * list to the view. Every callback checks mView first, so results that arrive while no view is set
 * are dropped, and network failures go to onError.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.ConcernListBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class ConcernPersenter extends ConcernContacts.AbPresent {

    /**
     * Key-value cache store taken once from the manager factory; it holds the JSON written by
     * getData and getRecHeader.
     */
    private final CacheManager cacheInfoManager;

    public ConcernPersenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void setCache() {
        // Reads the JSON list stored by the last successful getData refresh and hands it to the
        // view as typed beans.
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_CONCER_LIST);
        if (mView != null) {
            mView.onSuccessCache(JsonUtils.fromJsonList(json, ConcernListBean.class));
        }
    }

    @Override
    public void getNoLoginCircle(Map<String, String> mParams) {
        // Always requests page 0 with the inherited page size and leaves mPageIndex alone, so it
        // never disturbs the follow-list paging; the caller's map is modified in place.
        mParams.put("page", "0");
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConMyInsCircle(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConInsCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConInsCircleBean>> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        // This endpoint's results are delivered through the recommendation
                        // callbacks, not the my-circle ones.
                        mView.onSuccessRecommend(response);
                    } else {
                        mView.onFailRecommend(response);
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
    public void getMyCircle(Map<String, String> mParams) {
        // Uses the same fixed first page as getNoLoginCircle but a different endpoint, reports
        // through the my-circle callbacks, and caches nothing.
        mParams.put("page", "0");
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConMyCircle(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConInsCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConInsCircleBean>> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        mView.onSuccessMyCircle(response);
                    } else {
                        mView.onFailMyCircle(response);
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
    public void getData(Map<String, String> mParams) {
        // Resets paging: the request goes out as page 1, and only on success does mPageIndex
        // advance to 2, so the next getMoreData asks for page 2.
        mPageIndex = 1;
        mParams.put("page", String.valueOf(mPageIndex));
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConcernListBean(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConcernListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConcernListBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The increment and the cache write happen only on a successful response
                        // while a view is present; a failed refresh leaves both the index and the
                        // cached list as they were.
                        mPageIndex++;
                        // Overwrites the cached list with just this first page, which is what
                        // setCache later shows.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_CONCER_LIST, JsonUtils.toJson(response.getResult()));
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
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
    public void getMoreData(Map<String, String> mParams) {
        // Uses mPageIndex without resetting it. For example, after getData succeeds the index is
        // 2, so this call sends page 2 and moves the index to 3 on success; a failure leaves it at
        // 2, so a retry asks for the same page again.
        mParams.put("page", String.valueOf(mPageIndex));
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConcernListBean(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConcernListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ConcernListBean>> response) {

                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        mView.onLoadSuccess(response);
                    } else {
                        // A server-side failure passes only the error message, unlike getData,
                        // which passes the whole response.
                        mView.onLoadError(response.getErrorMsg());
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
    public void getRecHeader(Map<String, String> mParams) {
        // Sends the caller's map as it is, with no paging fields added.
        startHttpTask(createApiRequestServiceLogin().getRecommendHeader(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<RecommendHeaderBean>>() {

            @Override
            public void onSuccess(BaseResponse<RecommendHeaderBean> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        // The header is cached under its own key before the view is told,
                        // separately from the follow list.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_HEADER, JsonUtils.toJson(response.getResult()));
                        mView.onSuccessRecHeader(response);
                    } else {
                        mView.onFailRecHeader(response);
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
}
