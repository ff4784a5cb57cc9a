/*
 * Loads a notice from the server, keeps a JSON copy in the local cache keyed by notice id, and can
 * replay that copy to the view. getNoticeData and setCache both build the key as
 * SP_CIRCLE_NOTICE_DATA plus the "circleNoticeId" int held in Cfsp, so both rely on that stored id
 * naming the same notice.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class CircleNoticePresenter extends CircleNoticeContacts.AbPresenter {
    /**
     * Obtained once from ManagerFactory and shared by the fetch and replay paths.
     */
    private final CacheManager cacheInfoManager;

    public CircleNoticePresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getNoticeData(Map<String, String> map) {
        // Declared final so the anonymous callback can use it after the request returns.
        final int noticeId = Cfsp.getInstance().getInt("circleNoticeId");
        startHttpTask(createApiRequestServiceLogin().getNoticeData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<CircleNoticeBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleNoticeBean> t) {
                if (mView != null) {
                    if (t.isSuccess()) {
                        // The id is read when the request is made, so a change to "circleNoticeId"
                        // before the response arrives still stores the result under the requested
                        // id.
                        int id = noticeId;
                        // Notice 12 is stored under SP_CIRCLE_NOTICE_DATA followed by "12". The
                        // cache is written before the view is told, so a later setCache sees this
                        // result.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_NOTICE_DATA+id,JsonUtils.toJson(t.getResult()));
                        mView.onSuccessNoticeData(t);
                    }else{
                        // An unsuccessful reply neither writes the cache nor clears an older
                        // entry.
                        mView.onRefreshFail(t);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }

    @Override
    public void setCache() {
        int id = Cfsp.getInstance().getInt("circleNoticeId");
        String noticeCache = cacheInfoManager.queryValue(CfSpUtils.SP_CIRCLE_NOTICE_DATA+id);
        // An absent or empty cache entry sends nothing to the view, so the view keeps whatever it
        // already shows.
        if (null != mView && !TextUtils.isEmpty(noticeCache)) {
            CircleNoticeBean circleNoticeBean = JsonUtils.fromJson(noticeCache, CircleNoticeBean.class);
            mView.setCache(circleNoticeBean);
        }
    }
}
