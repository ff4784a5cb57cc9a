/*
 * Sends a new category order, fetches the user's circle categories, and restores them from a local
 * cache. getMyCategory stores a successful, non-empty result under CfSpUtils.SP_CIRCLE_CATEGORY,
 * and getCache reads that key so a screen can show the last list before the network answers. Every
 * callback reaches the view only while one is attached.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CSpecialSortPresenter extends CSpecialSortContacts.AbPresenter {
    private Context context;
    /**
     * Cache store fetched once in the constructor; the write in getMyCategory and the read in
     * getCache both use it.
     */
    private CacheManager cacheInfoManager;

    public CSpecialSortPresenter(Context context) {
        super(context);
        this.context = context;
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void specialSort(Map<String, Object> map) {
        // Only the success flag and error message are read, so the raw BaseResponse type is
        // enough.
        startHttpTask(createApiRequestServiceLogin().specialSort(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkSort();
                    } else {
                        mView.onNotOkSort(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getMyCategory(HashMap<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getMyCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpcialSortBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpcialSortBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetCategory(response);
                        // An empty or missing list is not written, so the previously cached
                        // categories survive. Because the write sits inside the mView check, a
                        // detached view also means no cache update.
                        if (response != null && response.getResult() != null && !response.getResult().isEmpty())
                            cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_CATEGORY, JsonUtils.toJson(response.getResult()));//保存缓存
                    } else {
                        mView.onNotOkGetCategory(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getCache() {
        // Nothing reaches the view when the key is absent or its value is empty. Otherwise the
        // JSON is parsed back into SpcialSortBean items.
        String queryValue = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_CATEGORY);
        if (mView != null && (!TextUtils.isEmpty(queryValue))) {
            mView.initCache(JsonUtils.fromJsonList(queryValue, SpcialSortBean.class));
        }
    }
}
