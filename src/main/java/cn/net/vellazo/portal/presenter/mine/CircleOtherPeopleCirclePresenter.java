/*
 * Pages through another user's social circle posts via the secondary API, keying the cache by that
 * user's id. The id comes from the Cfsp value othersUserId, read once when the first page is
 * requested and again when disposeAll runs, so both reads must see the same value for the cache
 * entry to match. Only a successful first page is cached; a successful loadNextPage just advances
 * the shared page counter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleOtherPeopleCirclePresenter extends CircleBasePresenter {
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public CircleOtherPeopleCirclePresenter(Context context) {
        super(context);
    }

    /**
     * Uses the keys page and pageSize, not the reply presenter's page_no and page_size; both
     * values are written into the caller's map.
     */
    public void loadFirstPage(Map<String, String> formBody) {
        page = 1;
        formBody.put("page", String.valueOf(page));
        formBody.put("pageSize", String.valueOf(pageSize));
        final int othersUserId = Cfsp.getInstance().getInt("othersUserId");
        subscribe(getSecondaryApi().listSocialCircleByUidAndOtherUid(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
                if (view != null) {
                    // A non-success response goes to onCircleRefreshed; onLoadError is reached
                    // only through onFailure.
                    if (response.isSuccess()) {
                        // The user id is read from Cfsp when the request is made, not when the
                        // response arrives. The key is POST_OTHER_MINE_CIRCLE followed by that id.
                        cache.put(SpKeys.POST_OTHER_MINE_CIRCLE + othersUserId, JsonUtils.toJson(response.getResult()));
                        // From 1 to 2 on success, which is what unlocks loadNextPage.
                        page++;
                        view.onCircleLoaded(response);
                    } else
                        view.onCircleRefreshed(response);
                }
            }
        });
    }

    /**
     * Requests the page the last success left in the counter. Nothing is cached and othersUserId
     * is not read here, so the user can only be identified by what is already in params.
     */
    public void loadNextPage(Map<String, String> params) {
        // no first page loaded yet
        if (page <= 1) return;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe(getSecondaryApi().listSocialCircleByUidAndOtherUid(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        page++;
                        view.onOtherCirclesLoaded(response);
                    } else
                        view.onCircleLoadFailed(response);
                }
            }
        });

    }

    /**
     * If othersUserId has changed since the first page loaded, this reads a different user's entry
     * or an empty one, and in the empty case nothing is shown.
     */
    public void disposeAll() {
        int othersUserId = Cfsp.getInstance().getInt("othersUserId");
        String cachedJson = cache.getValue(SpKeys.POST_OTHER_MINE_CIRCLE + othersUserId);
        if (view != null) {
            if (!TextUtils.isEmpty(cachedJson)) {
                view.showCachedCircles(JsonUtils.fromJsonList(cachedJson, CircleOtherPeopleCircleDataBean.class));
            }
        }
    }
}
