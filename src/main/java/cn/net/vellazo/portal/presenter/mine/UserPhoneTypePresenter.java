/*
 * Pages through phoneModel results as a list of UserPhoneTypeBean and caches the first page under
 * SpKeys.MINE_MY_PRODUCT_LIBRARY. loadFirstPage resets page to 1 and advances it on success.
 * loadNextPage sends the current page and does nothing while page is still 1. disposeAll reads the
 * cache back and passes it to onCachedListLoaded without a request. The paging keys pageNum and
 * pageSize go in as strings, because the map is String-typed for buildEncryptedMapBody.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class UserPhoneTypePresenter extends BaseMineTopicPresenter {

    /**
     * Holds the first page's list as JSON under SpKeys.MINE_MY_PRODUCT_LIBRARY.
     */
    private final CacheDao cache;

    public UserPhoneTypePresenter(Context context) {
        super(context);
        this.cache = DaoProvider.getInstance().getCacheDao();
    }


    public void loadFirstPage(Map<String, String> map) {
        // Restarts paging on each call: after two loaded pages page is 3, and this call sends
        // pageNum 1.
        page = 1;
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().phoneModel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<UserPhoneTypeBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // page is advanced before the cache write. After this step page is 2, so
                        // loadNextPage asks for page 2.
                        ++page;
                        cache.put(SpKeys.MINE_MY_PRODUCT_LIBRARY, JsonUtils.toJson(listBaseResponse.getResult()));
                        view.onFirstPageLoaded(listBaseResponse);
                    } else {
                        view.onFirstPageFailed(listBaseResponse);
                    }
                }
            }
        });
    }

    public void loadNextPage(Map<String, String> map) {
        // Stays blocked until a first page succeeds. A blocked call makes no request and gives no
        // callback.
        if (page <= 1) {
            return;
        }
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().phoneModel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<UserPhoneTypeBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // Each success moves page forward by one. A failure keeps it, so the same
                        // page is requested again next time.
                        ++page;
                        view.onNextPageLoaded(listBaseResponse);
                    } else {
                        view.onNextPageFailed(listBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * Shows the cached first page only. It does not change page or start a request.
     */
    public void disposeAll() {
        // 用缓存数据更新 UI
        String json = cache.getValue(SpKeys.MINE_MY_PRODUCT_LIBRARY);
        // Nothing is shown when no view is attached or the cache entry is missing or empty.
        if (view != null && !TextUtils.isEmpty(json)) {
            List<UserPhoneTypeBean> list = JsonUtils.fromJsonList(json, UserPhoneTypeBean.class);
            view.onCachedListLoaded(list);
        }
    }
}
