/*
 * Loads a topic's related circles page by page and keeps a JSON copy of the first page in the
 * cache store. loadRelatedCircles either restarts at page 1, caching the result and refreshing the
 * view, or fetches the current page and appends it. page and pageSize come from ListPresenter.
 * showCachedCircles reads the saved JSON back into a list for the view.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicRelatedCircleBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class RelatedCirclePresenter extends RelatedCircleBasePresenter {
    /**
     * Cache store holding the last page-1 result under SpKeys.TOPIC_RELATED_CIRCLE.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public RelatedCirclePresenter(Context mContext) {
        super(mContext);
    }

    /**
     * notRefreshCache false means a refresh from page 1. True means append the current page, but
     * no request is sent while page is 1 or lower, so appending needs a successful page load to
     * have moved page past 1 first.
     */
    public void loadRelatedCircles(Map<String, Object> map, final boolean notRefreshCache) {
        if (!notRefreshCache) {
            page = 1;
        } else {
            if (page <= 1) {
                return;
            }
        }
        map.put("page_no", page);
        map.put("page_size", pageSize);
        subscribe2(getSecondaryApi().getRelatedCircleList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<TopicRelatedCircleBean>>>() {
            @Override
            public void onFailure(String message) {
                // Transport failures go to onError with true in both modes, unlike server-side
                // failures.
                if (view != null) {
                    view.onError(message, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<TopicRelatedCircleBean>> topicRelatedCircleResponse) {
                if (view != null) {
                    // On success page moves on before the view is told, e.g. a refresh requests
                    // page 1 and leaves page at 2, so the next append asks for 2. Only a refresh
                    // overwrites the cache.
                    if (topicRelatedCircleResponse.isSuccess()) {
                        page++;
                        if (notRefreshCache) {
                            view.appendCircles(topicRelatedCircleResponse);
                        } else {
                            cache.put(SpKeys.TOPIC_RELATED_CIRCLE, JsonUtils.toJson(topicRelatedCircleResponse.getResult()));
                            view.refreshCircles(topicRelatedCircleResponse);
                        }
                    } else {
                        // Server-side failures leave page unchanged, so a retry requests the same
                        // page; the error goes to the callback that matches the mode.
                        if (notRefreshCache) {
                            view.showLoadMoreError(topicRelatedCircleResponse.getErrorMsg());
                        } else {
                            view.showRefreshError(topicRelatedCircleResponse.getErrorMsg());
                        }

                    }
                }
            }
        });
    }

    /**
     * Does nothing when there is no cached string or no attached view.
     */
    public void showCachedCircles() {
        String data = cache.getValue(SpKeys.TOPIC_RELATED_CIRCLE);
        if (!TextUtils.isEmpty(data) && view != null) {
            view.showRelatedCircles(JsonUtils.fromJsonList(data, TopicRelatedCircleBean.class));
        }
    }
}
