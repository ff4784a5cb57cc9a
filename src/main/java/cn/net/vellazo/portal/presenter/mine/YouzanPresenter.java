/*
 * Loads a shop list from the secondary API's mall data and logs the user into the Youzan SDK.
 * loadShopList pages with the inherited counter but a fixed page size, caching and showing the
 * first page through showShopList, while later pages go to onLoadSuccess. loginYouzan stores the
 * returned cookie and token in the cache and syncs them into YouzanSDK before notifying the view.
 * disposeAll shows the cached shop list again.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LoginYouzanBean;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

import java.util.HashMap;
import java.util.Map;

public class YouzanPresenter extends ExtraBasePresenter {
    private final CacheDao cache;
    /**
     * Kept so the SDK sync can reach the application context.
     */
    private Context context;

    public YouzanPresenter(Context context) {
        super(context);
        this.context = context;
        cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadShopList(final boolean loadMore, String orderBy) {
        if (!loadMore)
            page = 1;
        Map<String, Object> formBody = new HashMap<>();
        formBody.put("orderBy", orderBy);
        formBody.put("pageNo", page);
        // A fixed 14 per page, not the inherited pageSize.
        formBody.put("pageSize", 14);
        subscribe(getSecondaryApi().mallData(RequestBodyBuilder.getInstance().buildObjectBody(formBody)), new ResponseObserver<BaseResponse<YouzanListBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null)
                    view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<YouzanListBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // Advanced before branching, so both first and later pages move the
                        // counter on; a refresh, for example, leaves it at 2.
                        page++;
                        if (loadMore)
                            view.onLoadSuccess(response);
                        else {
                            view.showShopList(response.getResult());
                            cache.put("SP_YOUZAN_SHOP_LIST", JsonUtils.toJson(response.getResult()));
                        }
                    } else
                        view.onError(response.getErrorMsg(), true);


                }
            }
        });
    }


    /**
     * Parses the cached JSON as one YouzanListBean for showCachedShopList; an empty entry shows
     * nothing.
     */
    public void disposeAll() {
        String cacheStr = cache.getValue("SP_YOUZAN_SHOP_LIST");
        if (view != null) {
            if (!TextUtils.isEmpty(cacheStr))
                view.showCachedShopList(JsonUtils.fromJson(cacheStr, YouzanListBean.class));
        }
    }

    public void loginYouzan() {
        // No fields are added here; the request body is built from an empty map.
        Map<String, Object> formBody = new HashMap<>();
        subscribe(getSecondaryApi().youzanLogin(RequestBodyBuilder.getInstance().buildObjectBody(formBody)), new ResponseObserver<BaseResponse<LoginYouzanBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<LoginYouzanBean> response) {
                // A non-success response is dropped with no view callback, and only a null result
                // reaches showLoginEmpty.
                if (view != null && response.isSuccess()) {
                    LoginYouzanBean result = response.getResult();
                    if (result != null) {
                        cache.put("SP_YOUZAN_COOKIE_VALUE", result.getCookie_value());
                        cache.put("SP_YOUZAN_ACCESS_TOKEN", result.getAccess_token());
                        cache.put("SP_YOUZAN_COOKIE_KEY", result.getCookie_key());
                        YouzanToken token = new YouzanToken();
                        token.setAccessToken(result.getAccess_token());
                        token.setCookieKey(result.getCookie_key());
                        token.setCookieValue(result.getCookie_value());
                        // Syncs using the application context rather than the presenter's context,
                        // then passes the same token to the view.
                        YouzanSDK.sync(context.getApplicationContext(), token);
                        view.showLoginToken(token);
                    } else
                        view.showLoginEmpty();
                }
            }
        });
    }

}
