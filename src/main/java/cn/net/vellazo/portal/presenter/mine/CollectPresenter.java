/*
 * Loads two paged lists, collected issues and praise entries, from the secondary API and mirrors
 * successful pages into the cache DAO. Refresh methods reset the inherited page counter to 1, and
 * load-more methods send its current value. A successful reply moves the counter one page on, so
 * load-more does nothing until a refresh has succeeded. Both lists share that one counter, so
 * refreshing either restarts paging for both. The loadCached methods rebuild lists from the stored
 * JSON and hand them to the view.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CollectPresenter extends BaseCollectPresenter {

    /**
     * Cache DAO taken from the shared DaoProvider; it holds list JSON written on successful
     * replies and read back by the loadCached methods.
     */
    private final CacheDao cache;

    public CollectPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * Writes page_no and page_size into the caller's map, so the map is changed in place. Trace:
     * page is set to 1 and sent as page_no=1. A successful reply caches the list under
     * MINE_ISSUE_COLLECT and leaves page at 2 for the next load-more.
     */
    public void refreshIssueCollect(Map<String, String> params) {
        page = 1;
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getCollection(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<IssueCollectBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<IssueCollectBean>> data) {
                // The cache write and the counter step both sit inside this check, so a reply that
                // arrives with no view attached changes neither.
                if (view != null) {
                    if (data.isSuccess()) {
                        cache.put(SpKeys.MINE_ISSUE_COLLECT, JsonUtils.toJson(data.getResult()));
                        page++;
                        view.showCollectFirstPage(data);
                    } else {
                        view.showCollectFail(data);
                    }
                }
            }
        });
    }

    public void loadMoreIssueCollect(Map<String, String> params) {
        // Returns without a request while page is 1 or less, as it is right after a refresh resets
        // it. After one successful refresh page is 2, so page_no=2 is sent and a success moves it
        // to 3. A failure leaves page as it is, so a retry asks for the same page.
        if (page <= 1) {
            return;
        }
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getCollection(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<IssueCollectBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<IssueCollectBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        // Load-more lists are cached under their own key, apart from the first
                        // page.
                        cache.put(SpKeys.MINE_ISSUE_COLLECT_MORE, JsonUtils.toJson(data.getResult()));
                        page++;
                        view.showCollectMore(data);
                    } else {
                        view.showCollectMoreFail(data);
                    }
                }
            }
        });
    }

    /**
     * Same counter reset and map writing as refreshIssueCollect, but against the thread-likes
     * endpoint; a successful list is cached under MINE_ISSUE_PRISE.
     */
    public void refreshPraise(Map<String, String> params) {
        page = 1;
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getThreadLikes(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<PraiseAFragmentBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<PraiseAFragmentBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        cache.put(SpKeys.MINE_ISSUE_PRISE, JsonUtils.toJson(data.getResult()));
                        page++;
                        view.showPraiseMore(data);
                    } else {
                        view.showPraiseMoreFail(data);
                    }
                }
            }
        });
    }

    /**
     * Unlike the issue load-more, a successful page here is not written to the cache.
     */
    public void loadMorePraise(Map<String, String> params) {
        if (page <= 1) {
            return;
        }
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getThreadLikes(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<PraiseAFragmentBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<PraiseAFragmentBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        page++;
                        view.showPraiseFirstPage(data);
                    } else {
                        view.showPraiseFailure(data);
                    }
                }
            }
        });
    }

    public void loadCachedPraise() {
        String json = cache.getValue(SpKeys.MINE_ISSUE_PRISE);
        if (view != null && !TextUtils.isEmpty(json)) {
            view.showCachedPraise(JsonUtils.fromJsonList(json, PraiseAFragmentBean.class));
        }
    }

    /**
     * Shows nothing unless the first-page entry is non-empty; the load-more entry is parsed and
     * passed along whatever it holds.
     */
    public void loadCachedIssues() {
        String json = cache.getValue(SpKeys.MINE_ISSUE_COLLECT);
        String moreJson = cache.getValue(SpKeys.MINE_ISSUE_COLLECT_MORE);
        if (view != null && !TextUtils.isEmpty(json)) {
            view.showCachedIssues(JsonUtils.fromJsonList(json, IssueCollectBean.class), JsonUtils.fromJsonList(moreJson, IssueCollectBean.class));
        }
    }
}
