/*
 * Fetches a circle's category list and caches the first page locally. The cache key is built from
 * the circle and category ids, and setCache reads that key back so the list can be shown before
 * the network answers. The first load caches its result, but load-more does not. The two calls
 * report transport failures through different view methods.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class GeneralPresenter extends GeneralContacts.AbPresenter {

    /**
     * Cache store whose first-page JSON entries setCache reads back.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public GeneralPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCategoryInfo(final Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleCategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleCategoryBean>> circleDetailResponseBaseResponse) {
                if (mView != null) {
                    if (circleDetailResponseBaseResponse.isSuccess()) {
                        // Both ids must be present as Integer values in params; the casts assume
                        // that type.
                        int circleId = (Integer) params.get("circle_id");
                        int category = (Integer) params.get("category_id");

                        // For circle 12 and category 3 the key is "circle_main12circle_theme3",
                        // the same one setCache builds from those ids.
                        cacheInfoManager.saveOrUpdate("circle_main" + circleId + "circle_theme" + category, JsonUtils.toJson(circleDetailResponseBaseResponse.getResult()));

                        mView.onSuccessGetCategory(circleDetailResponseBaseResponse);
                    } else {
                        mView.onFailureGetCategory(circleDetailResponseBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onFailureGetCategory(errorMessage);
                }
            }
        });
    }

    @Override
    public void getMoreCategoryInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleCategoryInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleCategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleCategoryBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetMoreCategory(baseResponse);
                    } else {
                        mView.onFailureGetMoreCategory(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {

                    // A transport failure on load-more goes to the load view's onError with true
                    // instead of a category-specific callback.
                    mView.onError(errorMessage, true);
                }
            }
        });
    }

    @Override
    public void setCache(int circleId, int categoryId) {
        // An absent or empty entry is skipped, so the view is only given a list when something was
        // cached for that pair of ids.
        String mainJson = cacheInfoManager.queryValue("circle_main" + circleId + "circle_theme" + categoryId);
        if (mView != null && !TextUtils.isEmpty(mainJson)) {
            mView.setCache(JsonUtils.fromJsonList(mainJson, CircleCategoryBean.class));
        }
    }
}
