/*
 * Loads the auto-reply list from the server and keeps a JSON copy in a local cache so the screen
 * can show the last known list. getAutoReplyList hands a successful response to the view and then
 * stores its result under the SP_AUTO_REPLY_LIST key. getCache reads that key back and parses it
 * into AutoReplyBean items. The cache changes only on a successful reply while a view is attached.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class AutoReplyMainPresenter extends AutoReplyMainContacts.AbPresenter {
    /**
     * Cache store taken from the factory when the presenter is built. Both methods read and write
     * the same key through it.
     */
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public AutoReplyMainPresenter(Context context) {
        super(context);
    }


    @Override
    public void getAutoReplyList(HashMap<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin()
                        .getAutoReplyList(RequestBodyUtils.getInstance().getRequestObjBody(params))
                , new ServerResponseCallBack<BaseResponse<List<AutoReplyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AutoReplyBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onOkGetAutoReplyList(response);
                                // The write happens after the view update and only when the
                                // response succeeded, so a rejected or late reply leaves the old
                                // cached list in place.
                                cacheManager.saveOrUpdate(CfSpUtils.SP_AUTO_REPLY_LIST
                                        , JsonUtils.toJson(response.getResult()));
                            } else {
                                mView.onNotOkGetAutoReplyList(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null) {
                            mView.onError(error, true);
                        }
                    }
                });
    }

    @Override
    public void getCache() {
        String resultJson = cacheManager.queryValue(CfSpUtils.SP_AUTO_REPLY_LIST);
        // A missing or empty cache entry causes no view call, so before any successful fetch the
        // screen gets nothing from the cache.
        if (mView != null && !TextUtils.isEmpty(resultJson)) {
            mView.initCacheView(JsonUtils.fromJsonList(resultJson, AutoReplyBean.class));
        }
    }
}
