/*
 * Loads the fans list page by page through getFans: loadFirstPage resets the inherited page
 * counter, caches its result and advances the counter, and loadNextPage requests further pages
 * only once that has succeeded. Both write pageNum and pageSize into the caller's map. disposeAll
 * shows the cached first page, parsed back as one BeanVermicelliBean object.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BeanVermicelliBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class VermicelliPresenter extends VermicelliBasePresenter {

    /**
     * Holds only the first page, under the key disposeAll reads.
     */
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public VermicelliPresenter(Context context) {
        super(context);
    }

    public void loadFirstPage(Map<String, Object> m) {
        // Reset before each refresh so it asks for page 1 whatever was loaded before.
        page = 1;
        m.put("pageNum", page);
        m.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getFans(RequestBodyBuilder.getInstance().buildObjectBody(m)),
                new ResponseObserver<BaseResponse<BeanVermicelliBean>>() {
                    @Override public void onFailure(String msg) {
                        if (null != view) view.onLoadError(msg);
                    }

                    @Override public void onSuccess(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse) {
                        if (null != view) {
                            if (beanVermicelliBeanBaseResponse.isSuccess()) {
                                // Cached before the counter moves and before the view update, and
                                // only for first-page successes; later pages never overwrite it.
                                cache.put("sp_mine_bean_vermicelli",
                                        JsonUtils.toJson(beanVermicelliBeanBaseResponse.getResult()));
                                // Moving to 2 here is what lets loadNextPage send requests.
                                page++;
                                view.showVermicelli(beanVermicelliBeanBaseResponse);
                            } else {
                                view.showVermicelliError(beanVermicelliBeanBaseResponse);
                            }
                        }
                    }
                });
    }

    public void loadNextPage(Map<String, Object> m) {
        // Returns without a request while the first page has not succeeded; e.g. after a rejected
        // first page, page is still 1.
        if (page <= 1) return;
        m.put("pageNum", page);
        m.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getFans(RequestBodyBuilder.getInstance().buildObjectBody(m)),
                new ResponseObserver<BaseResponse<BeanVermicelliBean>>() {
                    @Override public void onFailure(String msg) {
                        if (null != view) view.onLoadError(msg);
                    }

                    @Override public void onSuccess(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse) {
                        if (null != view) {
                            if (beanVermicelliBeanBaseResponse.isSuccess()) {
                                // Advanced only on success, so after a failure the same page
                                // number is requested next time; e.g. page 3 fails and the next
                                // call sends 3 again.
                                page++;
                                view.showMoreVermicelli(beanVermicelliBeanBaseResponse);
                            } else {
                                view.showMoreVermicelliError(beanVermicelliBeanBaseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * Skipped when the view is detached or nothing has been cached yet.
     */
    public void disposeAll() {
        String json = cache.getValue("sp_mine_bean_vermicelli");
        if (null != view && !TextUtils.isEmpty(json)) {
            // Parsed as a single object, the same shape toJson wrote from getResult.
            view.showCachedVermicelli(JsonUtils.fromJson(json, BeanVermicelliBean.class));
        }
    }

}
