/*
 * Fetches the three lists of the GbConvertContacts screen over HTTP and forwards each reply to the
 * attached view. The refresh and load-more calls for a list hit the same endpoint and differ only
 * in the view callback they call. Refresh replies for prizes and GbMyGbBean are also stored as
 * JSON in the cache manager, and the two setCache methods read those keys back, decode them and
 * pass the list to the view. Record replies and load-more replies are not cached. Request failures
 * go to the view's onError with true.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class GbConvertPresenter extends GbConvertContacts.AbPresenter {
    /**
     * A key-value store from the factory singleton; this class uses only the
     * CfSpUtils.SP_MINE_GB_PRIZE and SP_MINE_GB_DETAIL keys.
     */
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();


    public GbConvertPresenter(Context context) {
        super(context);
    }


    /**
     * 我的中奖结果下拉刷新
     */
    @Override
    public void getMyPrizeData(Map<String, String> map) {
        // The map becomes the request body; getMyPrizeDataMore calls this same endpoint.
        startHttpTask(createApiRequestServiceLogin().getGbMyPrizeBeanData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> entity) {
                // Saving happens inside the view check, so a reply that arrives after the view is
                // detached is neither shown nor cached.
                if (mView != null) {
                    // Overwrites the whole stored list before the view is told. If a refresh
                    // returns 3 prizes, a later setCachePrizeData restores exactly those 3.
                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_GB_PRIZE, JsonUtils.toJson(entity.getResult()));
                    mView.onSuccessMyPrizeData(entity);
                }

            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    // Every failure in this class passes true; its meaning is defined by the view.
                    mView.onError(error, true);
                }
            }
        });
    }

    /**
     * 我的中奖记录上拉加载
     *
     * @param map
     */
    @Override
    public void getMyPrizeDataMore(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getGbMyPrizeBeanData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> entity) {
                if (mView != null) {
                    // Not cached, so the stored JSON holds only the latest refresh page.
                    mView.onSuccessMyPrizeDataMore(entity);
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

    /**
     * 我的记录下拉刷新
     */

    @Override
    public void getMyRecordData(Map<String, String> map) {
        // Records have no cache key in this class, so there is nothing to restore before the first
        // reply.
        startHttpTask(createApiRequestServiceLogin().getGbMyResponseData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> entity) {
                if (mView != null) {
                    mView.onSuccessRecordData(entity);

                }
                // Runs outside the view check, so it logs even when no view is attached.
                Log.e("GbConvertPresenter", "onSuccess: " + entity.getStatusCode());
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    /**
     * 我的记录上拉加载
     *
     * @param map
     */
    @Override
    public void getMyRecordMoreData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getGbMyResponseData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> entity) {
                if (mView != null) {
                    mView.onSuccessRecordMoreData(entity);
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


    /**
     * 我的G币下拉刷新
     *
     * @param map
     */
    @Override
    public void getMyGbData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getGbMyGbData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> entity) {
                if (mView != null) {
                    // Same save-then-notify order as the prize refresh, under SP_MINE_GB_DETAIL.
                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_GB_DETAIL, JsonUtils.toJson(entity.getResult()));
                    mView.onSuccessMyGbData(entity);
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


    /**
     * 我的G币上拉加载
     *
     * @param map
     */
    @Override
    public void getMyGbMoreData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getGbMyGbData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> entity) {
                if (mView != null) {

                    // Not cached, so a later restore shows only the refresh page.
                    mView.onSuccessMyGbMoreData(entity);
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


    /**
     * 我的Gb明细缓存
     */
    @Override
    public void setCacheGbData() {
        // The store is queried even when no view is attached. TextUtils.isEmpty treats null and ""
        // alike, so nothing reaches the view until a refresh has been saved.
        String cacheValue = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_GB_DETAIL);
        if (mView != null) {
            if (!TextUtils.isEmpty(cacheValue)) {
                mView.setCacheMyGbData(JsonUtils.fromJsonList(cacheValue, GbMyGbBean.class));
            }
        }
    }

    /**
     * 我的中奖缓存
     */
    @Override
    public void setCachePrizeData() {
        // Same null-or-empty guard as setCacheGbData, for the prize key.
        String cacheValue = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_GB_PRIZE);
        if (mView != null) {
            if (!TextUtils.isEmpty(cacheValue)) {
                mView.setCacheMyPrizeData(JsonUtils.fromJsonList(cacheValue, GbMyPrizeBean.class));
            }
        }
    }


}
