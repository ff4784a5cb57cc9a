/*
 * Drives the screen that shows another user's circle posts, along with its sort and notice
 * settings. Which user is shown comes from the Cfsp value "othersUserId", read when a first-page
 * request starts or the cache is read. The first-page and load-more requests share mPageIndex. A
 * successful first page is cached under a key built from that user id, and setCacheOtherCircleData
 * reads it back for the same user. The sort and notice calls are independent single requests whose
 * responses go straight to the view.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class OtherMineCircleMorePresenter extends MineUserCircleContacts.AbPresenter {

    /**
     * Holds the per-user first-page cache that getUserInfoCircle writes and
     * setCacheOtherCircleData reads.
     */
    private final CacheManager cacheInfoManager;

    public OtherMineCircleMorePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void setCache() {

    }

    @Override
    public void setCacheMyCircleData() {

    }

    @Override
    public void setCacheOtherCircleData() {
        //缓存
        int userId = Cfsp.getInstance().getInt("othersUserId");
        // The key joins the shared constant with the user id, so each viewed user has their own
        // cache entry, matching the key getUserInfoCircle saves under.
        String cacheData = cacheInfoManager.queryValue(CfSpUtils.SP_POST_OTHER_MINE_CIRCLE + userId);
        // Nothing cached for this user, null or "", means the view is not called.
        if (mView != null && !TextUtils.isEmpty(cacheData)) {
            mView.setCacheOtherCircleData(JsonUtils.fromJsonList(cacheData, CircleOtherPeopleCircleDataBean.class));
        }
    }

    @Override
    public void getUserInfoCircle(Map<String, String> map) {
        // Resetting paging here is what lets getUserInfoCircleMore run once this first page
        // succeeds.
        mPageIndex = 1;
        // Captured as final so the callback can use it to build the cache key after the response
        // arrives.
        final int requestUserId = Cfsp.getInstance().getInt("othersUserId");
        // This request pages with the key "page", not "pageNum".
        map.put("page", mPageIndex + "");
        map.put("pageSize", mPageSize + "");
        startHttpTask(createApiRequestServiceLogin()
                .getOtherCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        //缓存
                        int userId = requestUserId;
                        // The id is read when the request is sent, so the entry is stored under
                        // the user id that was requested. Only this first page is
                        // cached.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_POST_OTHER_MINE_CIRCLE + userId, JsonUtils.toJson(result.getResult()));
                        // Moves the index from 1 to 2 on success, which unlocks load-more.
                        mPageIndex++;
                        mView.onSuccessCircleData(result);
                    } else {
                        // A response the server marks as failed is handed to the view, and the
                        // index stays at 1.
                        mView.onFailCircleData(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void getUserInfoCircleMore(Map<String, String> map) {
        // Returns without a request until a first page has succeeded since the last reset.
        if (mPageIndex <= 1) return;
        map.put("page", mPageIndex + "");
        map.put("pageSize", mPageSize + "");
        startHttpTask(createApiRequestServiceLogin()
                .getOtherCircleListData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Advanced only on success, so a failed page is requested again on the
                        // next call. Load-more pages are never cached.
                        mPageIndex++;
                        mView.onSuccessCircleDataMore(result);
                    } else {
                        mView.onFailCircleDataMore(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void getUserInfoSort(Map<String, String> map) {
        // Every response reaches onSuccessCircleSort, whether isSuccess is true or not, so the
        // view must check it.
        startHttpTask(createApiRequestServiceLogin().getCircleSort(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView != null) {
                            mView.onSuccessCircleSort(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // Transport errors here go to onError with true, unlike the list
                            // requests, which use onLoadError.
                            mView.onError(msg, true);
                        }
                    }
                });
    }

    @Override
    public void setCircleNoticeData(Map<String, String> map) {
        // The notice settings are queried, and the response goes to onSuccessCircleNotice without
        // an isSuccess check.
        startHttpTask(createApiRequestServiceLogin().getUserCircleInfoSet(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<SettingCircleNoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView != null)
                            mView.onSuccessCircleNotice(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null)
                            mView.onError(msg, true);
                    }
                });
    }

    @Override
    public void setCircleNoticeDataChange(Map<String, String> map) {
        // Sends a notice status change. Any server answer reaches onSuccessCircleNoticeChange
        // unfiltered, and transport errors go to onError.
        startHttpTask(createApiRequestServiceLogin().getUserCircleInfoStatus(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (mView != null)
                            mView.onSuccessCircleNoticeChange(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null)
                            mView.onError(msg, true);
                    }
                });
    }
}
