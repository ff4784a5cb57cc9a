/*
 * Loads two home-feed blocks for a CircleTopView: a recommendation list and the circle-top bean.
 * Each request posts the params map as an object request body and sends success or failure to a
 * matching pair of view callbacks. The circle-top result is also stored as JSON under the key
 * "new_home_circle_top", and loadCache reads that key back so a screen can show the last good
 * response without waiting for the network. Every callback checks view first, so replies that
 * arrive after the view is gone are dropped.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeRecommondSpecialBean;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CircleTopPresenter extends CircleTopPresenterBase {

    /**
     * Taken once from DaoProvider and shared by the write in loadCircleTop and the read in
     * loadCache.
     */
    private CacheDao cache;

    public CircleTopPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadRecommend(Map<String, Object> params) {
        subscribe2(getSecondaryApi().getHomeRecommend(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<HomeRecommondSpecialBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeRecommondSpecialBean>> listBaseResponse) {
                if (view != null) {
                    // A reply that arrives but reports failure goes to the same error callback as
                    // a transport failure, carrying the status reason instead of the observer's
                    // message.
                    if (listBaseResponse.isSuccess()) {
                        view.onRecommendLoaded(listBaseResponse.getResult());
                    } else {
                        view.onRecommendError(listBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onRecommendError(msg);
                }
            }
        });
    }

    public void loadCircleTop(Map<String, Object> params) {
        subscribe2(getSecondaryApi().followContent(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<NewHomeCircleTopBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewHomeCircleTopBean> circleTopBeanResponse) {
                if (view != null) {
                    if (circleTopBeanResponse.isSuccess()) {
                        NewHomeCircleTopBean bean = circleTopBeanResponse.getResult();
                        // Only successful results reach the cache, and the view is updated before
                        // the write, so an error reply never overwrites the last stored bean.
                        view.onCircleTopLoaded(bean);
                        cache.put("new_home_circle_top", JsonUtils.toJson(bean));
                    } else {
                        view.onCircleTopError(circleTopBeanResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onCircleTopError(msg);
                }
            }
        });
    }

    public void loadCache() {
        String json = cache.getValue("new_home_circle_top");
        // Nothing is shown when the key holds nothing or an empty string; otherwise the stored
        // JSON is parsed back into a NewHomeCircleTopBean.
        if (view != null && !TextUtils.isEmpty(json)) {
            view.showCachedCircleTop(JsonUtils.fromJson(json, NewHomeCircleTopBean.class));
        }
    }
}
