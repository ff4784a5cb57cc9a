/*
 * Loads the home recommend screen's three data sets from the server: a header, a circle list and a
 * paged recommend list. A successful header, circle-list or first-page response is written to the
 * cache manager as JSON under a fixed key, and setCache parses those three strings back for the
 * view in one call. Each loader turns its parameter map into a request body and runs it through
 * startHttpTask with a callback that does nothing once mView is null. getData and getMoreData
 * share mPageIndex, so paging continues from whatever page the last successful load reached.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.RecommendBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class RecommendPersenter extends RecommendContacts.AbPresent {
    /**
     * One cache manager from ManagerFactory, shared by setCache and the three loaders so that
     * reads and writes use the same store and the same CfSpUtils keys.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    public RecommendPersenter(Context context) {
        super(context);
    }

    @Override
    public void setCache() {
        // All three keys are read and passed on together with no emptiness check, unlike the Sort
        // presenters, so what the view receives for a key with no stored value depends on
        // JsonUtils.
        String header = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_RECOM_HEADER);
        String gxq = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_RECOM_GXQ);
        String list = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_RECOM_LIST);
        // The view may already be detached when this runs, so delivery is skipped in that case.
        if (mView != null) {
            mView.onSuccessCache(
                    JsonUtils.fromJson(header, RecommendHeaderBean.class),
                    JsonUtils.fromJsonList(gxq, ConInsCircleBean.class),
                    JsonUtils.fromJsonList(list, RecommendBean.class));
        }
    }

    @Override
    public void submitDisCir(Map<String, String> params) {
        // Both callbacks are empty, so neither success nor failure of this submission reaches the
        // view.
        startHttpTask(createApiRequestServiceLogin().submitDisCir(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void getRecHeader(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getRecommendHeader(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<RecommendHeaderBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RecommendHeaderBean> result) {
                        // Returning early also skips the cache write, so a response that arrives
                        // after the view detaches is not stored.
                        if (mView == null) return;
                        if (result.isSuccess()) {
                            // Only the result payload is serialized, which is the same shape that
                            // setCache parses as RecommendHeaderBean.
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_HEADER, JsonUtils.toJson(result.getResult()));
                            mView.onSuccessRecHeader(result);
                        } else {
                            // A failure reported by the server hands the whole response to the
                            // view, while request failures arrive in onFailure as a message only.
                            mView.onFailRecHeader(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView == null) return;
                        mView.onError(msg, true);
                    }
                });
    }

    @Override
    public void getGxqCircle(Map<String, String> params) {
        // The circle list is always requested as page "0" with mPageSize and is never paged
        // further. The caller's map is changed in place: with mPageSize 10 it gains page=0 and
        // pageSize=10.
        params.put("page", "0");
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConMyInsCircle(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<ConInsCircleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ConInsCircleBean>> result) {
                        if (mView == null) return;
                        if (result.isSuccess()) {
                            // Each success replaces the previous cached circle list under
                            // SP_HOME_RECOM_GXQ.
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_GXQ, JsonUtils.toJson(result.getResult()));
                            mView.onSuccessGxq(result);
                        } else {
                            mView.onFailGxq(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView == null) return;
                        mView.onError(msg, true);
                    }
                });
    }

    @Override
    public void getData(Map<String, String> params) {
        // The reset happens before the params are built, so a refresh always asks for page 1,
        // whatever paging came before.
        mPageIndex = 1;
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConRecommendList(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<RecommendBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendBean>> result) {
                        if (mView == null) return;
                        if (result.isSuccess()) {
                            // Only the refresh path writes the list cache, so the cached list is
                            // always the first page and never includes pages added by getMoreData.
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_RECOM_LIST, JsonUtils.toJson(result.getResult()));
                            // The index advances only on success. For example, getData sends
                            // page=1 and leaves 2; getMoreData then sends page=2 and leaves 3.
                            mPageIndex++;
                            mView.onRefreshSuccess(result);
                        } else {
                            mView.onRefreshFail(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView == null) return;
                        mView.onError(msg, true);
                    }
                });
    }

    @Override
    public void getMoreData(Map<String, String> params) {
        // The current index is used without a reset, so this must follow a successful getData to
        // request the right next page.
        params.put("page", String.valueOf(mPageIndex));
        params.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConRecommendList(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<RecommendBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RecommendBean>> result) {
                        if (mView == null) return;
                        if (result.isSuccess()) {
                            // If this fails, the index is left unchanged, so the next call asks
                            // for the same page again.
                            mPageIndex++;
                            mView.onLoadSuccess(result);
                        } else {
                            // Unlike the refresh path, only the error message is passed on, not
                            // the whole response.
                            mView.onLoadError(result.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView == null) return;
                        mView.onError(msg, true);
                    }
                });
    }
}
