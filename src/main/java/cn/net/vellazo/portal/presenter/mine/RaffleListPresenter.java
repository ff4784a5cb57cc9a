/*
 * Loads the lottery list page by page through getLotteryList. loadFirstPage resets the inherited
 * page counter and caches its result; loadNextPage continues from the counter only after a first
 * page has succeeded. disposeAll shows the cached first page.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RaffleBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class RaffleListPresenter extends TaskCenterBasePresenter {

    /**
     * Holds the first-page result under the same key that disposeAll reads.
     */
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public RaffleListPresenter(Context context) {
        super(context);
    }

    public void loadFirstPage(Map<String, Object> m) {
        // Reset before sending, so a refresh requests page 1 whatever was loaded before.
        page = 1;
        m.put("pageNum", page);
        m.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getLotteryList(RequestBodyBuilder.getInstance().buildObjectBody(m)), new ResponseObserver<BaseResponse<List<RaffleBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onLoadError(msg);
                }
            }

            @Override public void onSuccess(BaseResponse<List<RaffleBean>> raffleBeans) {
                if (null != view) {
                    if (raffleBeans.isSuccess()) {
                        cache.put("sp_gf_raffle", JsonUtils.toJson(raffleBeans.getResult()));
                        // After a successful first page the counter is 2, which opens the guard in
                        // loadNextPage.
                        page++;
                        view.onRaffleRefreshed(raffleBeans);
                    } else {
                        view.onRaffleRefreshFailed(raffleBeans);
                    }
                }
            }
        });
    }

    public void loadNextPage(Map<String, Object> m) {
        // While page is still 1, as during a pending first load or after a failed one, no request
        // is made; e.g. loadFirstPage fails, page stays 1, and this returns at once.
        if (page <= 1) return;
        m.put("pageNum", page);
        m.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().getLotteryList(RequestBodyBuilder.getInstance().buildObjectBody(m)), new ResponseObserver<BaseResponse<List<RaffleBean>>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onLoadError(msg);
                }
            }

            @Override public void onSuccess(BaseResponse<List<RaffleBean>> raffleBeans) {
                if (null != view) {
                    if (raffleBeans.isSuccess()) {
                        // Only successful pages advance the counter, so a failed next page is
                        // requested again with the same number.
                        page++;
                        view.onRaffleMoreLoaded(raffleBeans);
                    } else {
                        view.onRaffleMoreFailed(raffleBeans);
                    }
                }
            }
        });
    }

    /**
     * Hands the cached first page to the view; skipped when the cache entry is empty or the view
     * is detached.
     */
    public void disposeAll() {
        String json = cache.getValue("sp_gf_raffle");
        if (null != view && !TextUtils.isEmpty(json)) {
            view.showRaffles(JsonUtils.fromJsonList(json, RaffleBean.class));
        }
    }
}
