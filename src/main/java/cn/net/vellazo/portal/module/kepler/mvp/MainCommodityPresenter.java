/*
 * Loads shop items for one material id from the network and can replay the cached first page for
 * that id to a ShopListView. Successful page 1 results are stored as JSON under a fixed prefix
 * plus the material id. MainShopPresenter uses the same prefix for its material lists, so the two
 * presenters read and write the same entries.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

public class MainCommodityPresenter extends ShopListPresenterBase {

    private final CacheDao cache;

    public MainCommodityPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    @Override
    public void loadCachedCommodities(final long materialId) {
        // A long of 5 here and the int 5 used in loadCommodities both produce the same key suffix,
        // so the two methods meet on one entry.
        String cacheShopListData =
                cache.getValue("sp_main_shop_commodity_list" + materialId);
        // Nothing is shown when the entry is missing or empty, leaving the view as it was.
        if (null != view && !TextUtils.isEmpty(cacheShopListData)) {
            view.showCommodities(JsonUtils.fromJsonList(cacheShopListData, ShopBean.class));
        }
    }

    @Override
    public void loadCommodities(final String appKey, final int materialId, final int pageIndex, final int pageSize) {
        Map<String, String> data = new HashMap<>();
        data.put("appKey", appKey);
        data.put("material_id", String.valueOf(materialId));
        data.put("page", String.valueOf(pageIndex));
        data.put("pageSize", String.valueOf(pageSize));
        ResponseObserver<BaseResponse<List<ShopBean>>> observer = new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (null != view) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> response) {
                if (null != view) {
                    if (response.isSuccess()) {
                        // Only the first page replaces the cached entry; later pages are shown but
                        // not stored.
                        if (pageIndex == 1) {
                            cache.put("sp_main_shop_commodity_list" + materialId, JsonUtils.toJson(response.getResult()));
                        }
                        view.showCommodities(response.getResult());
                    } else {
                        view.onError(response.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().taoBaoKListMaterail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }
}
