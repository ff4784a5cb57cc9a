/*
 * Loads another user's follow list and fan list as pages through the secondary API and caches the
 * first page of each. loadConcerns and loadFans share the single inherited page counter, so a
 * first-page load of one also resets paging for the other. Cached copies are shown again through
 * disposeAll for concerns and loadCachedFans for fans.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HisConcernBean;
import cn.net.vellazo.portal.bean.HisFansBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class HisPresenter extends BaseHisPresenter {
    private CacheDao cache;

    public HisPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * With loadMore false the counter resets to 1; with true it sends whatever the last success
     * left, for example 3 after two successful pages.
     */
    public void loadConcerns(Map<String, Object> map, final boolean loadMore) {
        if (!loadMore)
            page = 1;
        // The values go in as Integers because the map is Object-valued and is built by
        // buildObjectBody rather than as an encrypted string body.
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe(getSecondaryApi().followV3(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<HisConcernBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<HisConcernBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        // Only first pages are cached, so the entry holds page 1 of the latest
                        // successful refresh.
                        if (!loadMore) {
                            cache.put("SP_HIS_CONCERN_CACHE", JsonUtils.toJson(response.getResult()));
                        }
                        page++;
                        view.showConcernsPage(response.getResult(), loadMore);
                    } else view.showConcernError(response.getErrorMsg(), loadMore);

                }
            }
        });

    }

    /**
     * Same flow as loadConcerns, but against fansV3 and caching under SP_HIS_FANS_CACHE; the
     * loadMore flag and the error message are passed through to the view.
     */
    public void loadFans(Map<String, Object> map, final boolean loadMore) {
        if (!loadMore)
            page = 1;
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        subscribe(getSecondaryApi().fansV3(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<HisFansBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<HisFansBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        if (!loadMore) {
                            cache.put("SP_HIS_FANS_CACHE", JsonUtils.toJson(response.getResult()));
                        }
                        page++;
                        view.showFansPage(response.getResult(), loadMore);

                    } else
                        view.showFansError(response.getErrorMsg(), loadMore);
                }
            }
        });

    }

    /**
     * Parses the cached concern JSON as a single HisConcernBean, not a list; an empty entry shows
     * nothing.
     */
    public void disposeAll() {
        String cacheConcern = cache.getValue("SP_HIS_CONCERN_CACHE");
        if (view != null) {
            if (!TextUtils.isEmpty(cacheConcern)) {
                view.showConcerns(JsonUtils.fromJson(cacheConcern, HisConcernBean.class));
            }
        }
    }

    public void loadCachedFans() {
        String cacheFans = cache.getValue("SP_HIS_FANS_CACHE");
        if (view != null) {
            if (!TextUtils.isEmpty(cacheFans)) {
                view.showFans(JsonUtils.fromJson(cacheFans, HisFansBean.class));
            }

        }

    }
}
