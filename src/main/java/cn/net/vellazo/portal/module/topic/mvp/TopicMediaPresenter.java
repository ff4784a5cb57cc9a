/*
 * Pages a topic's media list in the chosen order, using page and pageSize from ListPresenter.
 * refreshMedia restarts at page 1 and reports through showRefreshedMedia or onMediaRefreshFailed.
 * loadMoreMedia requests the current page and reports through showMoreMedia or onMediaFailed. Both
 * advance page only after a successful response with a view attached.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicMediaBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicMediaPresenter extends TopicMediaBasePresenter {

    public TopicMediaPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Does not reset page, so after a successful refresh (page 1, then 2) it asks for page 2. A
     * failure of either kind leaves page unchanged, so a retry asks for the same page.
     */
    public void loadMoreMedia(int topicId, int orderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_size", pageSize);
        map.put("topic_id", topicId);
        map.put("order_by", orderBy);
        subscribe2(getSecondaryApi().getMediaTrackContentList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<TopicMediaBean>>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onMediaFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<TopicMediaBean>> response) {
                // page is incremented only while a view is attached, so a response that arrives
                // after detaching does not move it.
                if (response.isSuccess()) {
                    if (view != null) {
                        view.showMoreMedia(response);
                        page++;
                    }
                } else {
                    if (view != null) {
                        view.onMediaFailed();
                    }
                }
            }
        });
    }

    /**
     * page is reset before the map is built, so this request always asks for page 1.
     */
    public void refreshMedia(int topicId, int orderBy) {
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_size", pageSize);
        map.put("topic_id", topicId);
        map.put("order_by", orderBy);
        subscribe2(getSecondaryApi().getMediaTrackContentList(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<TopicMediaBean>>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onMediaRefreshFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<TopicMediaBean>> response) {
                if (response.isSuccess()) {
                    if (view != null) {
                        view.showRefreshedMedia(response);
                        page++;
                    }
                } else {
                    if (view != null) {
                        view.onMediaRefreshFailed();
                    }
                }
            }
        });
    }

}
