/*
 * Loads the followed-content feed, its further pages and new-item counts from the secondary API
 * for a page view. A successful first load is shown and then packed, with the response's HTML
 * template and its thread list, into a MainConcercCacheBean stored as JSON under one fixed key.
 * disposeAll reads that key back synchronously and deserialises it with Gson and a generic type
 * token. loadMoreAttention uses the same endpoint but writes no cache and uses different error
 * methods, so the view can tell the two requests' errors apart. Every network callback checks
 * first that the view is attached.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleAttentionBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainCirclePresenter extends MainCirclePresenterBase {

    private CacheDao cache;

    public MainCirclePresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * Parameters pass through unchanged. This method differs from loadMoreAttention only in which
     * view methods it reports to and in writing the cache.
     */
    public void loadAttention(Map<String, Object> params) {
        subscribe(getSecondaryApi().followContent2(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<MainCircleAttentionBean>>() {
                    @Override
                    public void onFailure(String e) {
                        // A first-load failure goes to showAttentionCacheError, the same method
                        // that a server-side rejection uses.
                        if (view != null)
                            view.showAttentionCacheError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MainCircleAttentionBean> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                // The view receives the whole response rather than just the
                                // result, so fields outside the result, such as the HTML template,
                                // stay available to it.
                                view.showAttentionData(data);

                                // Only the HTML template and the thread detail list are kept; the
                                // rest of the result is not cached.
                                MainConcercCacheBean cacheBean = new MainConcercCacheBean();
                                cacheBean.setHtml(data.getHtml_temp());
                                cacheBean.setList(data.getResult().getThreadDetailDtos());

                                cache.put("home_new_concern_add_html", JsonUtils.toJson(cacheBean));
                            } else
                                view.showAttentionCacheError(data.getStatus().getStatusReason());
                        }
                    }
                });
    }

    /**
     * Reports through showMoreAttentionData and showAttentionError and leaves the cache untouched.
     */
    public void loadMoreAttention(Map<String, Object> params) {
        subscribe(getSecondaryApi().followContent2(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<MainCircleAttentionBean>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showAttentionError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MainCircleAttentionBean> data) {
                        if (view != null) {
                            if (data.isSuccess())
                                view.showMoreAttentionData(data);
                            else
                                view.showAttentionError(data.getStatus().getStatusReason());
                        }
                    }
                });
    }

    /**
     * On success the view receives the full response; a failure or rejection passes only the
     * message text.
     */
    public void loadNewCount(Map<String, Object> params) {
        subscribe(getSecondaryApi().getNewCounts(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<NewCountBean>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showNewCountError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NewCountBean> data) {
                        if (view != null) {
                            if (data.isSuccess())
                                view.showNewCount(data);
                            else
                                view.showNewCountError(data.getStatus().getStatusReason());
                        }
                    }
                });
    }

    // Shows the attention data stored in the local cache, if any
    public void disposeAll() {
        String bj = cache.getValue("home_new_concern_add_html");

        // TextUtils.isEmpty rejects both null and empty strings before Gson parses them. The
        // anonymous TypeToken keeps the PostBean element type, which a plain class argument would
        // lose to erasure.
        if (view != null && !TextUtils.isEmpty(bj))
            view.showCachedAttention(new Gson().fromJson(bj, new TypeToken<MainConcercCacheBean<PostBean>>() {
            }.getType()));
    }
}
