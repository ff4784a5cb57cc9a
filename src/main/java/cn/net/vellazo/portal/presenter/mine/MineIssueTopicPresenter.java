/*
 * Pages through results from getMineFollowTopic and caches the first page under
 * SpKeys.MINE_ISSUE_TOPIC. loadFirstPage resets page to 1 and increments it on success.
 * loadNextPage sends the current page and refuses to run while page is still 1. disposeAll shows
 * the cached JSON through showCachedTopics without a request. The paging keys here are lowercase
 * pageno and pagesize, unlike the other presenters in this package.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MineIssueTopicPresenter extends BaseMineIssueTopicPresenter {

    /**
     * Holds the first page's JSON under SpKeys.MINE_ISSUE_TOPIC for disposeAll.
     */
    private final CacheDao cache;

    public MineIssueTopicPresenter(Context context) {
        super(context);
        this.cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadNextPage(Map<String, String> map) {
        // Blocks paging until loadFirstPage has succeeded at least once. A blocked call gives no
        // callback.
        if (page <= 1) {
            return;
        }
        map.put("pageno", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMineFollowTopic(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<MineIssueTopicBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    // A network failure on a later page goes to onError with true, while the
                    // first-page path below uses onLoadError.
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<MineIssueTopicBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // Each success moves page forward by one, e.g. from 2 to 3. A failed reply
                        // leaves it unchanged.
                        ++page;
                        view.showTopicMore(listBaseResponse);
                    } else {
                        view.showTopicFail(listBaseResponse);
                    }
                }
            }
        });
    }

    public void loadFirstPage(Map<String, String> map) {
        page = 1;
        // Values are strings because the map is String-typed for buildEncryptedMapBody. The keys
        // stay in the caller's map afterwards.
        map.put("pageno", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMineFollowTopic(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<MineIssueTopicBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<MineIssueTopicBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // The cache write and ++page happen in the same callback, so their order
                        // here has no effect on the next request.
                        cache.put(SpKeys.MINE_ISSUE_TOPIC, JsonUtils.toJson(listBaseResponse.getResult()));
                        ++page;
                        view.showTopicFirst(listBaseResponse);
                    } else {
                        // A failed first-page reply goes to showTopicRefresh, and page stays 1,
                        // which keeps loadNextPage blocked.
                        view.showTopicRefresh(listBaseResponse);
                    }
                }
            }
        });
    }

    public void disposeAll() {
        // 用缓存数据更新 UI
        String json = cache.getValue(SpKeys.MINE_ISSUE_TOPIC);
        // A missing or empty cache entry means nothing is shown.
        if (view != null && !TextUtils.isEmpty(json)) {
            List<MineIssueTopicBean> list = JsonUtils.fromJsonList(json, MineIssueTopicBean.class);
            view.showCachedTopics(list);
        }
    }
}
