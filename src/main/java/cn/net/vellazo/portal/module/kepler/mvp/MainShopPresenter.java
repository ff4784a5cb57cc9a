/*
 * Drives the main shop tab screen. It loads recommended items, items by category, items by
 * material and items from the JD list endpoint, fetches the banner and tab data, and can replay
 * each of these from the local cache. Every network method builds a parameter map, wraps it with
 * buildEncryptedMapBody and passes it to subscribe2 with an observer that shows the result on the
 * attached TaobaokeTabView or reports an error. List loaders write only page 1 to the cache, and
 * each loadCached method reads back the key its loader writes, so cached lists hold the first page
 * of the most recent successful load.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.Util;

import com.ali.auth.third.core.storage.aes.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

public class MainShopPresenter extends TaobaokeTabPresenterBase {

    /**
     * Shared by every load and loadCached method; keys are either fixed strings or a prefix plus
     * an id.
     */
    private final CacheDao cache;

    public MainShopPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * 加载淘宝客推荐列表内容
     *
     * @param pageIndex 页码
     * @param pageSize  页大小
     */
    public void loadTaobaokeRecommend(final int pageIndex, final int pageSize) {
        Map<String, String> data = new HashMap<>();
        // The recommendation request carries a fixed app key and a hashed device identifier
        // alongside the paging values.
        data.put("appKey", "YOUR_APP_KEY_B");
        data.put("device_encrypt", "MD5");
        data.put("device_type", "IMEI");
        // When getIMEI returns null or empty, the serial number is hashed instead, so device_value
        // holds the MD5 of whichever identifier is available.
        String imei = Util.getIMEI(context);
        data.put("device_value", MD5.getMD5(TextUtils.isEmpty(imei) ? Util.getSerialNumber() : imei));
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
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        if (pageIndex == 1) {
                            // Stored under a fixed key with no id, so each new first page of
                            // recommendations replaces the last one; loadCachedRecommend reads it
                            // back.
                            cache.put("SP_TAOBAOKE_YOU_LIKE_LIST_DATA", JsonUtils.toJson(listBaseResponse.getResult()));
                        }
                        view.showShopList(listBaseResponse.getResult());
                    } else {
                        view.onError(listBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().mainShopGussLike(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }

    /**
     * 加载本地缓存主电商数据
     */
    public void loadCachedMainShop(final long shopId) {
        // Banner and list are restored independently; either one is skipped when its entry is
        // missing or empty.
        String cacheShopTabListData =
                cache.getValue("sp_main_shop_banner_tab");
        if (null != view && !TextUtils.isEmpty(cacheShopTabListData)) {
            view.showBannerTab(JsonUtils.fromJson(cacheShopTabListData, MainShopTaobaoKeTabBean.class));
        }
        String cacheShopListData =
                cache.getValue("sp_main_shop_list" + shopId);
        if (null != view && !TextUtils.isEmpty(cacheShopListData)) {
            view.showShopList(JsonUtils.fromJsonList(cacheShopListData, ShopBean.class));
        }
    }

    /**
     * 按照分类查找对应的商品列表
     *
     * @param categoryId 查询条件
     * @param pageIndex  查询页
     * @param pageSize   页大小
     */
    public void loadShopListByCategory(final long categoryId, final int pageIndex, final int pageSize) {
        Map<String, String> data = new HashMap<>();
        data.put("categoryId", String.valueOf(categoryId));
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
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        // Only page 1 is cached, keyed by category, so each category keeps its own
                        // first page.
                        if(pageIndex ==1){
                            cache.put("sp_main_shop_list" + categoryId, JsonUtils.toJson(listBaseResponse.getResult()));
                        }
                        view.showShopList(listBaseResponse.getResult());
                    } else {
                        view.onError(listBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().guideList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }

    /**
     * 读取缓存的主电商商品列表
     */

    public void loadCachedCommodityList(final String materialId) {
        // Shares its prefix with MainCommodityPresenter, so a material id of "5" here reads the
        // same entry that presenter writes for material 5.
        String data = cache.getValue("sp_main_shop_commodity_list" + materialId);
        // The field is copied into a local typed as PageView, so the call below casts it back to
        // TaobaokeTabView to reach showShopList.
        PageView view = this.view;
        if (null != view) {
            ((TaobaokeTabView) view).showShopList(JsonUtils.fromJsonList(data, ShopBean.class));
        }
    }

    /**
     * 加载对应的商品列表
     *
     * @param appKey     应用appkey
     * @param materialId 物料id
     * @param pageIndex  页码
     * @param pageSize   页大小
     */
    public void loadCommodityByMaterial(final String appKey, final String materialId, final int pageIndex, final int pageSize) {
        Map<String, String> data = new HashMap<>();
        data.put("appKey", appKey);
        // The material id is already a string and is sent as given.
        data.put("material_id", materialId);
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
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        if (pageIndex == 1) {
                            // Writes the key that loadCachedCommodityList reads; later pages are
                            // shown without touching it.
                            cache.put("sp_main_shop_commodity_list" + materialId, JsonUtils.toJson(listBaseResponse.getResult()));
                        }
                        view.showShopList(listBaseResponse.getResult());
                    } else {
                        view.onError(listBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().taoBaoKListMaterail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }


    /**
     * 加载京东列表
     *
     * @param appKey        appKey
     * @param eliteId       类别id
     * @param pageIndex     页码
     * @param pageSize      页大小
     * @param sortChooser   排序方式
     * @param sortSequence  排序规则
     */
    public void loadJdShopList(final String appKey, final String eliteId, final int pageIndex, final int pageSize, final String sortChooser, final String sortSequence) {
        Map<String, String> data = new HashMap<>();
        data.put("appKey", appKey);
        // Optional filters are added only when non-empty, so an empty string or null leaves
        // eliteId, sort and sortName out of the request.
        if (!TextUtils.isEmpty(eliteId)) {
            data.put("eliteId", eliteId);
        }
        data.put("page", String.valueOf(pageIndex));
        data.put("pageSize", String.valueOf(pageSize));

        if (!TextUtils.isEmpty(sortChooser)) {
            data.put("sort", sortChooser);
        }

        if (!TextUtils.isEmpty(sortSequence)) {
            data.put("sortName", sortSequence);
        }

        ResponseObserver<BaseResponse<List<ShopBean>>> observer = new ResponseObserver<BaseResponse<List<ShopBean>>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (null != view) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<ShopBean>> listBaseResponse) {
                if (null != view) {
                    if (listBaseResponse.isSuccess()) {
                        if (pageIndex == 1) {
                            // Concatenating a null eliteId yields the suffix "null", so such a
                            // list is cached under the prefix plus "null" and
                            // loadCachedJdList(null) finds it; an empty eliteId uses the bare
                            // prefix.
                            cache.put("sp_main_shop_jd_list" + eliteId, JsonUtils.toJson(listBaseResponse.getResult()));
                        }
                        view.showShopList(listBaseResponse.getResult());
                    } else {
                        view.onError(listBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().jingdongGoodsList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)), observer);
    }

    /**
     * 加载缓存的京东列表
     */
    public void loadCachedJdList(final String eliteId) {
        // The id must be passed exactly as it was to loadJdShopList, since the key is the prefix
        // plus its string form.
        String data = cache.getValue("sp_main_shop_jd_list" + eliteId);
        if (null != view && !TextUtils.isEmpty(data)) {
            view.showShopList(JsonUtils.fromJsonList(data, ShopBean.class));
        }
    }


    /**
     * Requests banner and tab data with a null parameter map; a successful result is shown and
     * then stored under the fixed key that loadCachedMainShop reads.
     */
    public void disposeAll() {
        ResponseObserver<BaseResponse<MainShopTaobaoKeTabBean>> observer = new ResponseObserver<BaseResponse<MainShopTaobaoKeTabBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (null != view) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<MainShopTaobaoKeTabBean> mainShopTaobaoKeTabBeanBaseResponse) {
                if (null != view) {
                    if (mainShopTaobaoKeTabBeanBaseResponse.isSuccess()) {
                        // The view is updated before the result is written to the cache, and the
                        // banner entry is replaced on every success rather than only on a first
                        // page.
                        view.showBannerTab(mainShopTaobaoKeTabBeanBaseResponse.getResult());
                        cache.put("sp_main_shop_banner_tab", JsonUtils.toJson(mainShopTaobaoKeTabBeanBaseResponse.getResult()));
                    } else {
                        view.onError(mainShopTaobaoKeTabBeanBaseResponse.getErrorMsg(), false);
                    }
                }
            }
        };
        subscribe2(getSecondaryApi().mainShopCat(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), observer);
    }

    public void loadCachedRecommend() {
        // Reads the fixed key that loadTaobaokeRecommend fills from page 1 results.
        String data = cache.getValue("SP_TAOBAOKE_YOU_LIKE_LIST_DATA");
        PageView view = this.view;
        if (null != view) {
            ((TaobaokeTabView) view).showShopList(JsonUtils.fromJsonList(data, ShopBean.class));
        }
    }
}
