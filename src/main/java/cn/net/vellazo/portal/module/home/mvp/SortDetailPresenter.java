/*
 * Fetches the detail list for one category label and keeps a separate cached copy per label. The
 * key is SP_POST_HOME_SORT_RIGHT followed by the label id. getSortDetailData takes that id from
 * the "labelId" entry of its params when the response arrives, and setCache is given the id
 * directly. A caller must therefore put the same id in both places for a replay to find what a
 * fetch stored.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SortCircleDetailBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class SortDetailPresenter extends SortDetailContacts.AbPresent {
    private final CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public SortDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void setCache(String labelId) {
        // String concatenation builds the key, so label "7" reads SP_POST_HOME_SORT_RIGHT followed
        // by "7", and a null labelId adds the text "null".
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_POST_HOME_SORT_RIGHT + labelId);
        // Nothing is sent to the view when no list is stored for this label, so it only gets
        // onSuccessCache with real data.
        if (mView != null && !TextUtils.isEmpty(json)) {
            mView.onSuccessCache(JsonUtils.fromJsonList(json, SortCircleDetailBean.class));
        }
    }

    @Override
    public void getSortDetailData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getSortCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<SortCircleDetailBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SortCircleDetailBean>> result) {
                        if (mView == null) return;
                        if (result.isSuccess()) {
                            // The params map is read when the response arrives, not when the
                            // request is sent, so changing the map in between changes the cache
                            // key.
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_POST_HOME_SORT_RIGHT + params.get("labelId"), JsonUtils.toJson(result.getResult()));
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
