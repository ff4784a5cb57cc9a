/*
 * Fetches the signed-in user's collected shop items page by page, uploads a list of collected ids,
 * and replays a cached first page to the view. Each network method builds a parameter map, turns
 * it into a request body with RequestBodyBuilder and passes it to subscribe2 with an anonymous
 * observer that reports to the attached view. Successful first pages are stored as JSON under a
 * key ending in the current user id, and disposeAll reads that same key, so cached lists are kept
 * per user.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

public class CollectListPresenter extends CollectListPresenterBase {


    /**
     * Key-value store shared with disposeAll; it holds the JSON of the last first page for each
     * user.
     */
    private final CacheDao cache;

    public CollectListPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }
    /**
     * 加载收藏列表
     *
     * @param pageIndex 页码
     * @param pageSize  页大小
     */
    @Override
    public void loadCollectList(final int pageIndex, final int pageSize) {
        // Paging values are sent as strings, e.g. page 1 with size 20 becomes {page=1,
        // pageSize=20}.
        Map<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(pageIndex));
        data.put("pageSize", String.valueOf(pageSize));
        ResponseObserver<BaseResponse<List<ShopBean>>> observer = new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onFailure(String errorMsg) {
                // Callbacks may arrive when no view is attached, so each one checks for null
                // first; transport failures pass true to onError, while server-rejected responses
                // below pass false.
                if (null != view) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        // Only page 1 is cached, so loading page 2 or later never replaces the
                        // snapshot that disposeAll shows.
                        if (pageIndex == 1) {
                            cache.put("sp_shop_commodity_collect_list" + UserSession.getUserId(), JsonUtils.toJson(listBaseResponse.getResult()));
                        }
                        view.showCollectList(listBaseResponse.getResult());
                    } else {
                        view.onError(listBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().shopCollectList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }

    /**
     * 上传用户收藏列表
     *
     * @param ids 收藏id
     */
    @Override
    public void syncCollectIds(final List<Long> ids) {
        // The ids list is not a string, so the body goes through buildObjectBody instead of the
        // string-map builder.
        Map<String, Object> data = new HashMap<>();
        data.put("ids", ids);
        ResponseObserver<BaseResponse<List<ShopBean>>> observer = new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (null != view) {
                    // Both failure paths hand back the same ids, so the view learns exactly which
                    // ids were not synced.
                    view.onCollectSyncFailed(ids);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        view.onCollectSynced(ids);
                    } else {
                        view.onCollectSyncFailed(ids);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().cancleCollectShopList(RequestBodyBuilder.getInstance().buildObjectBody(data)), observer);
    }

    @Override
    public void disposeAll() {
        // The key uses the user id at the time of reading, so an entry written under a different
        // user id is not found.
        String cachedShopCommodityCollectListData = cache.getValue("sp_shop_commodity_collect_list" + UserSession.getUserId());
        if (null != view && !TextUtils.isEmpty(cachedShopCommodityCollectListData)) {
            view.showCollectList(JsonUtils.fromJsonList(cachedShopCommodityCollectListData, ShopBean.class));
        }
    }
}
