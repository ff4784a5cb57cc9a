/*
 * Loads the new recommendation header and a paged list through startHttpTask, saves the header and
 * the refreshed page as JSON, and can replay both to the view from that store. getMoreData asks
 * for whatever page the shared index holds. getData resets that index to 1, and each successful
 * request moves it forward by one. Transport failures on the header and list requests all go to
 * onError with true.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.bean.RecommendNewBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class RecommendNewPersenter extends RecommendNewContacts.AbPresent {

    /**
     * Store shared by setCache and by the header and refresh requests, which write the only two
     * keys used here.
     */
    private final CacheManager cacheInfoManager =
            ManagerFactory.getInstance().getCacheInfoManager();

    public RecommendNewPersenter(Context context) {
        super(context);
    }


    @Override
    public void setCache() {
        // Both values are read and parsed without an emptiness check, so before anything is saved
        // the view gets whatever JsonUtils returns for a missing value.
        String recHeaderCache = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_RECOM_HEADER);
        String recTabListCache = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_RECOM_LIST_NEW);
        if (mView != null) {
            mView.onSuccessCache(JsonUtils.fromJson(recHeaderCache, RecommendHeaderBean.class),
                    JsonUtils.fromJsonList(recTabListCache, RecommendNewBean.class));
        }
    }

    @Override
    public void submitDisCir(Map<String, String> map) {
        // The result is ignored in both outcomes, so the view is never told whether the submission
        // went through.
        startHttpTask(createApiRequestServiceLogin().submitDisCir(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse o) {

            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void getRecHeader(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getRecommendHeader(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<RecommendHeaderBean>>() {
            @Override
            public void onSuccess(BaseResponse<RecommendHeaderBean> headerBaseResponse) {
                if (mView != null) {
                    if (headerBaseResponse.isSuccess()) {
                        // The header is saved before the view is notified, and only when mView is
                        // non-null, so a reply arriving with no view is not cached.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_HEADER, JsonUtils.toJson(headerBaseResponse.getResult()));
                        mView.onSuccessRecHeader(headerBaseResponse);
                    } else {
                        mView.onFailRecHeader(headerBaseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    // A transport failure uses the generic onError rather than onFailRecHeader,
                    // which is only for replies whose status is not success.
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getData(Map<String, String> map) {
        // Resets paging so a refresh always asks for page 1. The caller's map is changed in place,
        // with page_no and page_size added as strings.
        mPageIndex = 1;
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getRecommendList(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<RecommendNewBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendNewBean>> headerBaseResponse) {
                        if (mView != null) {
                            if (headerBaseResponse.isSuccess()) {
                                // Only the refresh result is cached; pages from getMoreData are
                                // not stored, so setCache replays just this first page.
                                cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_LIST_NEW, JsonUtils.toJson(headerBaseResponse.getResult()));
                                // Moves to the next page only on success, so after a good refresh
                                // mPageIndex is 2 and the next getMoreData asks for page 2; a
                                // failed refresh leaves it at 1.
                                ++mPageIndex;
                                mView.onRefreshSuccess(headerBaseResponse);
                            } else {
                                mView.onRefreshFail(headerBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onError(error, true);
                        }
                    }
                });
    }

    @Override
    public void getMoreData(Map<String, String> map) {
        // Uses the current index without resetting it; for example, after a refresh and two
        // successful loads it sends page_no 4.
        map.put("page_no", String.valueOf(mPageIndex));
        map.put("page_size", String.valueOf(mPageSize));
        startHttpTask(
                createApiRequestServiceLogin().getRecommendList(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<RecommendNewBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendNewBean>> headerBaseResponse) {
                        if (mView != null) {
                            if (headerBaseResponse.isSuccess()) {
                                // A failed or unsuccessful load leaves the index unchanged, so the
                                // next call asks for the same page again.
                                ++mPageIndex;
                                mView.onLoadSuccess(headerBaseResponse);
                            } else {
                                // Unlike refresh, an unsuccessful load passes only the error
                                // message to onLoadError, not the whole response.
                                mView.onLoadError(headerBaseResponse.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onError(error, true);
                        }
                    }
                });
    }
}
