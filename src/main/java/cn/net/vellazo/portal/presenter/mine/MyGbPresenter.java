/*
 * Fetches three lists from the secondary API: getGcoinLogList, getWinningOrderList and
 * getExchangeLogList. Each list has a first-load method and a load-more method, and the two differ
 * only in which view callback they reach. No paging state is kept here, so the page must already
 * be in the caller's formBody. loadGbList and loadPrizeList write to the cache on every success
 * callback, and disposeAll and loadCachedPrizeList read those entries back. The exchange log is
 * never cached.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MyGbPresenter extends GbBasePresenter {

    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public MyGbPresenter(Context context) {
        super(context);
    }

    /**
     * The response is cached and passed on without checking isSuccess, so a non-success result
     * also reaches onGbsLoaded, and its result overwrites MINE_GB_DETAIL.
     */
    public void loadGbList(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getGcoinLogList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onFailure(String msg) {
                // Every failure in this class goes to onError with true as the second argument.
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> response) {
                if (view != null) {
                    cache.put(SpKeys.MINE_GB_DETAIL, JsonUtils.toJson(response.getResult()));
                    view.onGbsLoaded(response);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as loadGbList, but the result goes to onGbsRefreshed and the cache is
     * left untouched.
     */
    public void loadMoreGb(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getGcoinLogList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> response) {
                if (view != null) view.onGbsRefreshed(response);
            }
        });
    }

    /**
     * Caches the prize list under MINE_GB_PRIZE and then reports through onPrizesRefreshed; as in
     * loadGbList, isSuccess is not checked.
     */
    public void loadPrizeList(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getWinningOrderList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> response) {
                if (view != null) {
                    cache.put(SpKeys.MINE_GB_PRIZE, JsonUtils.toJson(response.getResult()));
                    view.onPrizesRefreshed(response);
                }
            }
        });
    }

    /**
     * Load-more counterpart of loadPrizeList, reporting through onPrizesLoaded without caching.
     */
    public void loadMorePrize(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getWinningOrderList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> response) {
                if (view != null) view.onPrizesLoaded(response);
            }
        });
    }

    /**
     * The first load of the exchange log reports through onRecordsLoadedMore, and nothing is
     * cached.
     */
    public void loadRecordList(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getExchangeLogList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> response) {
                if (view != null) view.onRecordsLoadedMore(response);
                // Logs the status code at error level on every success callback, even when no view
                // is attached.
                Log.e("GbRecord", "onSuccess: " + response.getStatusCode());
            }
        });
    }

    /**
     * Load-more counterpart, reporting through onRecordsRefreshed.
     */
    public void loadMoreRecord(Map<String, String> formBody) {
        subscribe(getSecondaryApi().getExchangeLogList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> response) {
                if (view != null) view.onRecordsRefreshed(response);
            }
        });
    }

    /**
     * Shows the cached list from MINE_GB_DETAIL via showGbs; nothing happens when the entry is
     * empty or no view is attached.
     */
    public void disposeAll() {
        String cacheGbList = cache.getValue(SpKeys.MINE_GB_DETAIL);
        if (view != null) {
            if (!TextUtils.isEmpty(cacheGbList)) {
                view.showGbs(JsonUtils.fromJsonList(cacheGbList, GbMyGbBean.class));
            }
        }
    }

    /**
     * Same as disposeAll, but for MINE_GB_PRIZE, parsing GbMyPrizeBean items for showPrizes.
     */
    public void loadCachedPrizeList() {
        String cachePrizeList = cache.getValue(SpKeys.MINE_GB_PRIZE);
        if (view != null) {
            if (!TextUtils.isEmpty(cachePrizeList)) {
                view.showPrizes(JsonUtils.fromJsonList(cachePrizeList, GbMyPrizeBean.class));
            }
        }
    }

}
