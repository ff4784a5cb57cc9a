/*
 * Presenter for the home follow section, using the same request flow as the follow-list presenter.
 * Each method fills the caller's map, builds a request body, starts an HTTP task and forwards the
 * outcome to the view, dropping it when mView is null. getData and getMoreData share mPageIndex
 * for paging, so getData must run first. getMyCircle writes the head circles that setCache reads,
 * getData writes the follow list and getRecHeader writes the recommendation header.
 * setNologinCache only reads a key that this class does not write.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;
import android.util.Log;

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

public class HomeNewPersenter extends HomeNewContacts.AbPresent {

    /**
     * Cache store fetched once at construction and used by every cache read and write below.
     */
    private final CacheManager cacheInfoManager;

    public HomeNewPersenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getIsBindPhone(Map<String, Object> mParams) {
        // Object-valued params become the request body; the raw BaseResponse carries no typed
        // result, and only its success flag is examined here.
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(mParams)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The bind-phone answer is split by the server's success flag, and only a
                        // transport failure goes to onError.
                        mView.onSucceedIsBindPhone(response);
                    } else {
                        mView.onFailIsBindPhone(response);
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
    public void setCache() {
        // Reads the circles saved by the last successful getMyCircle, so it reflects the previous
        // successful my-circle fetch.
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_HOME_HEAD_CIRCLE);
        if (mView != null) {
            mView.onSuccessCache(JsonUtils.fromJsonList(json, ConInsCircleBean.class));
        }
    }

    @Override
    public void setNologinCache() {
        // Reads the first-launch circle list, which this class never writes, and hands it to the
        // logged-out callback.
        String jsonHeader = cacheInfoManager.queryValue(CfSpUtils.SP_FIRSTLAUNCH_CIES);
        Log.i("lscxd", "jsonHeader==" + jsonHeader);
        if (mView != null) {
            mView.onSuccessNologinCache(JsonUtils.fromJsonList(jsonHeader, ConInsCircleBean.class));
        }

    }


    @Override
    public void getNoLoginCircle(Map<String, String> mParams) {
        // Uses a fixed page 0 and the inherited page size and leaves mPageIndex untouched; the
        // caller's map is changed in place.
        mParams.put("page", "0");
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConMyInsCircle(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConInsCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConInsCircleBean>> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        // Results go to the recommendation callbacks, not the my-circle ones.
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
        mParams.put("page", "0");
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConMyCircle(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConInsCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConInsCircleBean>> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        // Unlike the follow-list presenter, this version caches the my-circle
                        // result before notifying the view, and setCache later reads that entry.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_HOME_HEAD_CIRCLE, JsonUtils.toJson(response.getResult()));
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
        // Restarts paging at 1; on success the index becomes 2, ready for getMoreData.
        mPageIndex = 1;
        mParams.put("page", String.valueOf(mPageIndex));
        mParams.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getConcernListBean(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<List<ConcernListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ConcernListBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mPageIndex++;
                        // Only the first page is cached, and it replaces any earlier cached list.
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
        // Continues from mPageIndex. For example, after a successful refresh it is 2, so this call
        // sends page 2 and moves the index to 3 on success; a failure leaves it at 2, so a retry
        // repeats page 2.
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
                        // Passes only the error message, whereas getData passes the full response
                        // to onRefreshFail.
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
        // The caller's map is sent unchanged.
        startHttpTask(createApiRequestServiceLogin().getRecommendHeader(RequestBodyUtils.getInstance().getRequestBody(mParams)), new ServerResponseCallBack<BaseResponse<RecommendHeaderBean>>() {

            @Override
            public void onSuccess(BaseResponse<RecommendHeaderBean> response) {
                if (mView != null) {

                    if (response.isSuccess()) {
                        // The header is cached before the view is notified, and only while a view
                        // is present.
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
