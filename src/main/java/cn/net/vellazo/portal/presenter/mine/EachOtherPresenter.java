/*
 * Pages through results from getMutualFans and keeps the first page in cache so it can be shown
 * again. loadFirstPage resets page to 1, stores its result under "sp_mine_each_other" and advances
 * page on success. loadNextPage only runs once page has moved past 1. disposeAll reads the stored
 * JSON back and passes it to showEachOtherCache without making a request.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.EachOtherBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class EachOtherPresenter extends BaseEachOtherPresenter {

    /**
     * Stores only the first page's result list as JSON, under the literal key
     * "sp_mine_each_other".
     */
    private final CacheDao cache;

    public EachOtherPresenter(Context context) {
        super(context);
        this.cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadFirstPage(Map<String, Object> queryMap) {
        page = 1;
        // Numbers are put as Integer, which the Object map and buildObjectBody allow. The caller's
        // map keeps these keys after the call.
        queryMap.put("pageNum", page);
        queryMap.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getMutualFans(RequestBodyBuilder.getInstance().buildObjectBody(queryMap)), new ResponseObserver<BaseResponse<List<EachOtherBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<EachOtherBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // The cache is written before page advances. Only first-page results are
                        // ever stored, so the cached list holds one page at most.
                        cache.put("sp_mine_each_other", JsonUtils.toJson(listBaseResponse.getResult()));
                        ++page;
                        view.showEachOtherFirst(listBaseResponse);
                    } else {
                        view.showEachOtherFail(listBaseResponse);
                    }
                }
            }
        });
    }

    public void loadNextPage(Map<String, Object> queryMap) {
        // Without a successful first page, page stays 1 and this returns with no callback, for
        // example when the first load failed.
        if (page <= 1) {
            return;
        }
        queryMap.put("pageNum", page);
        queryMap.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getMutualFans(RequestBodyBuilder.getInstance().buildObjectBody(queryMap)), new ResponseObserver<BaseResponse<List<EachOtherBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<EachOtherBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        ++page;
                        view.showEachOtherMore(listBaseResponse);
                    } else {
                        // A failed next-page reply goes to showEachOtherRefresh and page stays
                        // where it was, so the next call asks for the same page again.
                        view.showEachOtherRefresh(listBaseResponse);
                    }
                }
            }
        });
    }

    public void disposeAll() {
        // 用缓存数据更新 UI
        String json = cache.getValue("sp_mine_each_other");
        // A missing or empty cache entry skips the view call entirely, and no request is made
        // instead.
        if (view != null && !TextUtils.isEmpty(json)) {
            List<EachOtherBean> result = JsonUtils.fromJsonList(json, EachOtherBean.class);
            view.showEachOtherCache(result);
        }
    }
}
