/*
 * Loads a circle's post list through the secondary API in two modes that hit the same endpoint.
 * loadCirclePosts also stores the posts as JSON in the shared cache, under a key built from the
 * circle and category ids, and then hands them to showCachedPosts. loadCirclePostsPage caches
 * nothing and only routes the response to a success or failure callback. Every callback first
 * checks that a view is still attached, so a response that arrives after the view is gone is
 * dropped.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CirclePostsPresenter extends CirclePresenterBase {

    /**
     * Cache store taken once per presenter from the DaoProvider singleton.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public CirclePostsPresenter(Context context) {
        super(context);
    }

    public void loadCirclePosts(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().getCategoryThreadListInit(body), new ResponseObserver<BaseResponse<List<PostBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) view.showError2(errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> data) {
                if (view != null) {
                    if (!data.isSuccess()) {
                        view.showError2(data.getStatus().getStatusReason());
                    } else {
                        // Both ids must be boxed Integers in params. A missing key fails on
                        // unboxing and any other numeric type fails the cast, and this only
                        // happens after a successful response.
                        int circleId = (Integer) params.get("circle_id");
                        int categoryId = (Integer) params.get("category_id");
                        // Cache the posts per circle and category
                        cache.put("circle_main" + circleId + "circle_theme" + categoryId, JsonUtils.toJson(data.getResult()));
                        view.showCachedPosts(data);
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as loadCirclePosts but stores nothing. Network failures go to onError
     * with true, and server rejections go to showPostsFailure with the full response.
     */
    public void loadCirclePostsPage(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().getCategoryThreadListInit(body), new ResponseObserver<BaseResponse<List<PostBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) view.onError(errMsg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<PostBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showPostsSuccess(data);
                    } else {
                        view.showPostsFailure(data);
                    }
                }
            }
        });
    }
}
