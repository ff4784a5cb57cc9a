/*
 * Loads the user's reply threads page by page from the secondary API and mirrors the first page
 * into the local cache. loadFirstPage resets the inherited page counter and, on success, stores
 * the result under MINE_ISSUE_REPLY. loadNextPage only runs once that counter has moved past 1.
 * disposeAll reads the cache back and hands the parsed list to the view, so stored replies can be
 * shown without a network call.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleFmReplyPresenter extends TeamBasePresenter {
    /**
     * Shared cache store from DaoProvider; only loadFirstPage writes to it here.
     */
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public CircleFmReplyPresenter(Context context) {
        super(context);
    }

    public void loadFirstPage(Map<String, String> formBody) {
        page = 1;
        // Writes page_no and page_size into the caller's map, overwriting earlier values, before
        // the map is turned into an encrypted request body.
        formBody.put("page_no", String.valueOf(page));
        formBody.put("page_size", String.valueOf(pageSize));
        subscribe(getSecondaryApi().getMineReplyThreadList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        cache.put(SpKeys.MINE_ISSUE_REPLY, JsonUtils.toJson(response.getResult()));
                        // Advanced only after a successful first page: page goes from 1 to 2, so
                        // the next loadNextPage asks for page 2.
                        page++;
                        view.showReplies(response);
                    } else
                        view.showReplyFailure(response);
                }
            }
        });
    }

    /**
     * Sends the page the previous success left in the counter; after pages 1 and 2 have loaded, it
     * sends 3.
     */
    public void loadNextPage(Map<String, String> formBody) {
        // no first page loaded yet
        if (page <= 1) return;
        formBody.put("page_no", String.valueOf(page));
        formBody.put("page_size", String.valueOf(pageSize));
        subscribe(getSecondaryApi().getMineReplyThreadList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(formBody)), new ResponseObserver<BaseResponse<List<CircleOtherPeppleFmReplyBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onLoadError(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        page++;
                        view.showMoreReplies(response);
                    } else
                        view.showMoreFailure(response);
                }
            }
        });

    }


    /**
     * Reads the cached first page back; nothing is shown when the cache string is empty or no view
     * is attached.
     */
    public void disposeAll() {
        String cacheReply = cache.getValue(SpKeys.MINE_ISSUE_REPLY);
        if (view != null) {
            if (!TextUtils.isEmpty(cacheReply)) {
                view.showCachedReplies(JsonUtils.fromJsonList(cacheReply, CircleOtherPeppleFmReplyBean.class));
            }
        }
    }
}
