/*
 * Pages through followV2 results, where each response carries one UserAllAttentionBean rather than
 * a list. loadFirstPage resets page to 1, caches the result JSON under
 * "sp_mine_user_attention_list" and advances page on success. loadNextPage sends the current page
 * only after that has happened. disposeAll decodes the cached object and hands it to
 * onCachedLoaded. Each reply is split by isSuccess into loaded or failed callbacks, and a network
 * failure reaches onLoadError.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserAllAttentionBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class UserAttentionPresenter extends UserAttentionBasePresenter {

    /**
     * Holds the first page's bean as JSON under the literal key "sp_mine_user_attention_list".
     */
    private final CacheDao cache;

    public UserAttentionPresenter(Context context) {
        super(context);
        this.cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadFirstPage(Map<String, Object> objectMap) {
        page = 1;
        // Values are Integer because buildObjectBody takes an Object map. loadNextPage writes the
        // same keys, overwriting these if the caller reuses the map.
        objectMap.put("pageNum", page);
        objectMap.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().followV2(RequestBodyBuilder.getInstance().buildObjectBody(objectMap)), new ResponseObserver<BaseResponse<UserAllAttentionBean>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserAllAttentionBean> userAllAttentionBase) {
                if (view != null) {
                    if (userAllAttentionBase.isSuccess()) {
                        // The whole bean is cached, not a list, which is why disposeAll decodes it
                        // with fromJson.
                        cache.put("sp_mine_user_attention_list", JsonUtils.toJson(userAllAttentionBase.getResult()));
                        // After this step page is 2, which unblocks loadNextPage.
                        ++page;
                        view.onFirstPageLoaded(userAllAttentionBase);
                    } else {
                        view.onFirstPageFailed(userAllAttentionBase);
                    }
                }
            }
        });
    }

    public void loadNextPage(Map<String, Object> objectMap) {
        // Returns silently until a first page has succeeded, because page is still 1 then.
        if (page <= 1) {
            return;
        }
        objectMap.put("pageNum", page);
        objectMap.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().followV2(RequestBodyBuilder.getInstance().buildObjectBody(objectMap)), new ResponseObserver<BaseResponse<UserAllAttentionBean>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UserAllAttentionBean> userAllAttentionBase) {
                if (view != null) {
                    if (userAllAttentionBase.isSuccess()) {
                        // Only a successful reply advances page, so a failure repeats the same
                        // page number on the next call.
                        ++page;
                        view.onNextPageLoaded(userAllAttentionBase);
                    } else {
                        view.onNextPageFailed(userAllAttentionBase);
                    }
                }
            }
        });
    }

    public void disposeAll() {
        // 用缓存数据更新 UI
        String json = cache.getValue("sp_mine_user_attention_list");
        if (view != null && !TextUtils.isEmpty(json)) {
            // Decoded with fromJson as a single object, matching the shape loadFirstPage stored.
            UserAllAttentionBean result = JsonUtils.fromJson(json, UserAllAttentionBean.class);
            view.onCachedLoaded(result);
        }
    }
}
