/*
 * Drives the list of posts fetched with getMinePublishPostList. loadFirstPage resets paging and
 * caches the first page, loadNextPage continues from the page counter, and disposeAll shows the
 * cached first page. The inherited page counter is the only shared state: a successful load
 * advances it, so loadNextPage does nothing until a first page has succeeded. loadPostVisibility
 * and submitPostAction send one-off requests whose results go to the same view. Every callback
 * checks view for null first, so a reply arriving when no view is attached is dropped.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CirclePostPresenter extends CirclePostBasePresenter {

    /**
     * Holds the JSON of the last successful first page under SpKeys.MINE_ISSUE_ISSUE, which
     * disposeAll reads back.
     */
    private final CacheDao cache;

    public CirclePostPresenter(Context context) {
        super(context);
        this.cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * Sends the caller's map as it is; no paging keys are added and page is not touched. The view
     * hears of every response, and of a network failure.
     */
    public void submitPostAction(Map<String, String> map) {
        subscribe2(getSecondaryApi().removeThread(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse listBaseResponse) {
                if (view != null) {
                    view.onPostSubmitted(listBaseResponse);
                }
            }
        });
    }

    /**
     * Requests page 1. page_no and page_size are written into the caller's map, so a map the
     * caller reuses keeps carrying them.
     */
    public void loadFirstPage(Map<String, String> map) {
        // Resetting here makes a refresh restart paging: after three loaded pages page is 4, and
        // this call still sends page_no 1.
        page = 1;
        map.put("page_no", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMinePublishPostList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<CircleOtherPeppleFmPostBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // Advances only on success, so after the first page page is 2 and
                        // loadNextPage asks for page 2. A failed reply leaves page at 1, which
                        // keeps loadNextPage blocked.
                        ++page;
                        // Only the first page is cached, because loadNextPage never writes the
                        // cache, so disposeAll shows at most one page of posts.
                        cache.put(SpKeys.MINE_ISSUE_ISSUE, JsonUtils.toJson(listBaseResponse.getResult()));
                        view.onFirstPageLoaded(listBaseResponse);
                    } else {
                        view.onFirstPageFailed(listBaseResponse);
                    }
                }
            }
        });
    }

    public void loadNextPage(Map<String, String> map) {
        // page is still 1 when no first page has succeeded, so this returns without a request and
        // without any view callback.
        if (page <= 1) {
            return;
        }
        map.put("page_no", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMinePublishPostList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<CircleOtherPeppleFmPostBean>>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onLoadError(failMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // Each success moves to the next page number, e.g. loading page 2 makes
                        // page 3. A failure keeps the number, so the same page is asked for again.
                        ++page;
                        view.onNextPageLoaded(listBaseResponse);
                    } else {
                        view.onNextPageFailed(listBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * Sends the caller's map unchanged and does not touch page.
     */
    public void loadPostVisibility(Map<String, String> map) {
        subscribe2(getSecondaryApi().mineIssueUpdatePostPubOrPri(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<MineIssueUpdatePostPubOrPriBean>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<MineIssueUpdatePostPubOrPriBean> listBaseResponse) {
                if (view != null) {
                    // A reply whose isSuccess is false reaches no callback: neither
                    // onPostVisibilityUpdated nor onError runs for it.
                    if (listBaseResponse.isSuccess()) {
                        view.onPostVisibilityUpdated(listBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * Hands the cached first page to onCachedListLoaded. It starts no request and leaves page as
     * it is.
     */
    public void disposeAll() {
        // 用缓存数据更新 UI
        String json = cache.getValue(SpKeys.MINE_ISSUE_ISSUE);
        // Does nothing when no view is attached or when no first page has been cached yet, so the
        // view is never given an empty string to decode.
        if (view != null && !TextUtils.isEmpty(json)) {
            List<CircleOtherPeppleFmPostBean> list = JsonUtils.fromJsonList(json, CircleOtherPeppleFmPostBean.class);
            view.onCachedListLoaded(list);
        }
    }
}
