/*
 * Pages through a message list from getMsgList, posts status updates and replies, and caches the
 * first page locally. Paging requests are built from String maps with buildEncryptedMapBody, and
 * the view receives the result list or error message rather than the whole response. A successful
 * first page is written as JSON to CacheDao under a fixed key. disposeAll reads that key back and
 * shows the parsed list, so it replays the last first page that succeeded while a view was
 * attached. The page counter follows the same rule as the other paging presenters: it is reset to
 * 1 on refresh and raised only after a successful reply.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class LikeCollectionPresenter extends LikeCollectionPresenterBase {

    /**
     * Looked up once from the DaoProvider singleton when the presenter is constructed, and shared
     * by loadFirstPage, which writes it, and disposeAll, which reads it.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public LikeCollectionPresenter(Context context) {
        super(context);
    }

    /**
     * Overwrites pageNum and pageSize in the caller's map with string values before encrypting it
     * into the body.
     */
    public void loadFirstPage(Map<String, String> map) {
        page = 1;
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // Only a success with a view attached advances page, so a first page that
                        // succeeds with no view does not unlock loadNextPage.
                        page += 1;
                        view.onRefreshSuccess3(t.getResult());
                        // The cache is written after the view is updated and only in this branch.
                        // Failures and replies with no view attached keep the previous cached
                        // list.
                        cache.put("SP_LIKE_AND_COLLECTION_DATA", JsonUtils.toJson(t.getResult()));
                    } else {
                        view.onRefreshError3(t.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Returns early unless a first page has succeeded. Its results are not cached, so the cache
     * only ever holds the first page.
     */
    public void loadNextPage(Map<String, String> params) {
        if (page <= 1) {
            return;
        }
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getMsgList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        // After page 2 loads, page becomes 3. A failed load leaves it unchanged,
                        // so the same page is retried.
                        page += 1;
                        view.onLoadMoreSuccess(t.getResult());
                    } else {
                        view.onLoadMoreError(t.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Unlike the paging calls, the body comes from an Object map via buildObjectBody. Transport
     * failures reach onError and unsuccessful replies reach onStatusError with the whole response.
     */
    public void loadCollectionStatus(Map<String, Object> map) {
        subscribe2(getSecondaryApi().updateAllMessages(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<LikeAndCollectionBean>>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<LikeAndCollectionBean>> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onStatusSuccess(t);
                    } else {
                        view.onStatusError(t);
                    }
                }
            }
        });
    }

    /**
     * Both a transport failure and a server rejection reach onReplyError as a string. On rejection
     * the string is the status reason. The ReplyCircleDetailBean payload of a successful reply is
     * not passed to the view.
     */
    public void submitReply(Map<String, Object> params) {
        subscribe2(getSecondaryApi().publishReply(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onReplyError(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> t) {
                if (view != null) {
                    if (t.isSuccess()) {
                        view.onReplySuccess();
                    } else {
                        view.onReplyError(t.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Makes no network call. It shows the cached first page if one exists and a view is attached,
     * and does nothing when the stored value is null or empty.
     */
    public void disposeAll() {
        String temp = cache.getValue("SP_LIKE_AND_COLLECTION_DATA");
        if (view != null && !TextUtils.isEmpty(temp)) {
            view.showCachedLikes(JsonUtils.<LikeAndCollectionBean>fromJsonList(temp, LikeAndCollectionBean.class));
        }
    }
}
