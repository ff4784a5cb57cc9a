/*
 * Fetches pages of hot-recommended topics through the secondary API and reports each outcome to a
 * HotRecommendView. The result of the non-flagged path is saved as JSON under TOPIC_HOT_RECOMMEND,
 * where disposeAll later reads it without any request. Paging uses the counter inherited from
 * ListPresenter: the flag false resets it to 1, the flag true needs it above 1, and only an
 * accepted response increments it.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HotRecommendBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HotRecommendPresenter extends BaseHotRecommendPresenter {

    /**
     * Shared cache store; this class's write and read both use the TOPIC_HOT_RECOMMEND key.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public HotRecommendPresenter(Context context) {
        super(context);
    }

    /**
     * Example: a call with the flag false sends page_no 1 and, once accepted, page is 2, so a
     * flagged call sends page_no 2. Before any accepted response, a flagged call is a no-op.
     * page_no and page_size are written into the caller's map.
     */
    public void loadHotRecommend(Map<String, Object> params, final boolean isRefresh) {
        if (isRefresh) {
            if (page <= 1) {
                return;
            }
        } else {
            page = 1;
        }
        params.put("page_no", page);
        params.put("page_size", pageSize);
        subscribe2(getSecondaryApi().getHotRecommendTopic(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<HotRecommendBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        // Network-level failures go to onError regardless of the flag. Server
                        // rejections go to the flag-specific callbacks below.
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HotRecommendBean>> response) {
                        // The increment and the cache write sit inside this view check, so they
                        // are skipped when no view is attached.
                        if (view != null) {
                            if (response.isSuccess()) {
                                page++;
                                if (isRefresh) {
                                    // With the flag true the result goes to showRefreshedItems,
                                    // and with it false to showMoreItems.
                                    view.showRefreshedItems(response);
                                } else {
                                    // The first page is kept in the cache
                                    cache.put(SpKeys.TOPIC_HOT_RECOMMEND, JsonUtils.toJson(response.getResult()));
                                    view.showMoreItems(response);
                                }
                            } else {
                                if (isRefresh) {
                                    view.onRefreshFailed(response.getErrorMsg());
                                } else {
                                    view.onLoadMoreFailed(response.getErrorMsg());
                                }
                            }
                        }
                    }
                });
    }

    public void disposeAll() {
        // Shows the cached list, if there is one
        String cacheString = cache.getValue(SpKeys.TOPIC_HOT_RECOMMEND);
        // A null or empty cache value is skipped, so the view only ever receives a list decoded
        // from stored JSON.
        if (!TextUtils.isEmpty(cacheString)) {
            if (view != null) {
                view.showCachedItems(JsonUtils.fromJsonList(cacheString, HotRecommendBean.class));
            }
        }
    }

}
