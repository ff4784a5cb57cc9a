/*
 * Loads the full circle category list with a request body built from null params. setCache replays
 * a list stored as JSON under SP_CIRCLE_SORT when one exists. Server successes and failures go to
 * onRefreshSuccess and onRefreshFail, request failures to onError, and all are skipped once the
 * view is gone.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;

public class SortPresenter extends SortContacts.AbPresent {
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public SortPresenter(Context context) {
        super(context);
    }

    @Override
    public void setCache() {
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_SORT);
        // An empty or missing cached string skips the callback, so the view is not given a list
        // parsed from nothing.
        if (mView != null && !TextUtils.isEmpty(json)) {
            mView.onSuccessCache(JsonUtils.fromJsonList(json, SortCircleBean.class));
        }
    }

    @Override
    public void getSortData() {
        startHttpTask(createApiRequestServiceLogin().getSortCircleData(RequestBodyUtils.getInstance().getRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<List<SortCircleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SortCircleBean>> result) {
                        if (mView == null) return;
                        // Unlike the other presenters here, a success does not save the list, so
                        // nothing in this class writes SP_CIRCLE_SORT, and setCache only finds
                        // what was stored there elsewhere.
                        if (result.isSuccess()) {
                            mView.onRefreshSuccess(result);
                        } else {
                            mView.onRefreshFail(result);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView == null) return;
                        mView.onError(msg, true);
                    }
                });
    }

}
