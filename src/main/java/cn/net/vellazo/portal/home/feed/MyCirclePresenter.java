/*
 * Loads the user's circle list in pages, using the page and pageSize inherited from ListPresenter
 * through MyCirclePresenterBase. The isRefresh flag decides whether the counter is reset and which
 * of two view callback pairs receives the result. Only the non-refresh path caches its list as
 * JSON under "SP_HOME_MY_CIRCLE_MORE", and loadCache hands that list back to the view.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MyCirclePresenter extends MyCirclePresenterBase {

    private CacheDao cache;

    public MyCirclePresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    public void loadMyCircles(Map<String, Object> params, boolean isRefresh) {
        // The counter restarts at 1 only when isRefresh is false; with isRefresh true the request
        // uses the current page.
        if (!isRefresh) {
            page = 1;
        }
        // The caller's map is changed in place and sent as an object body, so the paging keys stay
        // in it after the call.
        params.put("page", page);
        params.put("pageSize", pageSize);
        subscribe2(getSecondaryApi().myCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<MyCircleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyCircleBean>> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        // page advances on every successful reply, on either path.
                        page++;
                        if (isRefresh) {
                            view.onRefreshSuccess2(listBaseResponse.getResult());
                        } else {
                            view.onLoadMoreSuccess(listBaseResponse.getResult());
                            // Each successful non-refresh reply replaces the stored list; refresh
                            // replies are never cached.
                            cache.put("SP_HOME_MY_CIRCLE_MORE", JsonUtils.list2json(listBaseResponse.getResult()));
                        }
                    } else {
                        if (isRefresh) {
                            view.onRefreshError2(listBaseResponse.getErrorMsg());
                        } else {
                            view.onLoadMoreError(listBaseResponse.getErrorMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    // Transport failures all go to the shared onError callback with the flag set
                    // to true, whichever path made the request.
                    view.onError(msg, true);
                }
            }
        });
    }

    public void loadCache() {
        String json = cache.getValue("SP_HOME_MY_CIRCLE_MORE");
        // The stored value is parsed and passed on without first checking for an empty string.
        if (view != null) {
            view.showCachedCircles(JsonUtils.fromJsonList(json, MyCircleBean.class));
        }
    }
}
