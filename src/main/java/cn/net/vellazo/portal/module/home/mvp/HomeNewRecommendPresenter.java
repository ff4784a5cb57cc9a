/*
 * Sends home recommendation requests through startHttpTask and routes each reply to the view's
 * matching success or failure callback. It keeps a JSON copy of the last paged or more result for
 * later display. The paged and more requests use the same endpoint and overwrite a single cache
 * key, which getNewCache reads back as a MainCacheBean for showNewCache. Every callback first
 * checks mView for null, and when it is null the reply is dropped and nothing is cached.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCacheBean;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.bean.PrivateProtoBean;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HomeNewRecommendPresenter extends HomeNewRecommendContacts.AbPresenter {
    /**
     * Shared store: the paged and more requests write the key "home_new_recommend_new_add_maxid"
     * and getNewCache reads it.
     */
    private CacheManager cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    public HomeNewRecommendPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPrivateProtoInfo(Map<String, Object> data) {
        // The view receives an empty string both for a reply whose status is not success and for a
        // transport failure, so it cannot tell the two apart.
        startHttpTask(createApiRequestServiceLogin().getPrivateProto(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<PrivateProtoBean>>() {
            @Override
            public void onSuccess(BaseResponse<PrivateProtoBean> baseResponseBaseResponse) {
                if (mView != null) {
                    if (baseResponseBaseResponse.isSuccess()){
                        mView.onOkGetPrivateProto(baseResponseBaseResponse);
                    }else {
                        mView.onNotOkGetPrivateProto("");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onNotOkGetPrivateProto("");
                }
            }
        });
    }

    @Override
    public void getNewMoreRecommendData(Map<String, Object> data) {
        startHttpTask(createApiRequestServiceLogin().getNewHomeRecommendData(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<NewHomeRecommondBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NewHomeRecommondBean>> baseResponseBaseResponse) {
                if (mView != null) {
                    if (baseResponseBaseResponse.isSuccess()) {
                        mView.onGetNewMoreSuccess(baseResponseBaseResponse);
                        // The view already has the response; now the html template and result list
                        // are packed into a MainCacheBean. This replaces whatever was stored
                        // before rather than appending to it, so getNewCache later shows only this
                        // batch.
                        MainCacheBean mainCacheBean = new MainCacheBean();
                        mainCacheBean.setHtml(baseResponseBaseResponse.getHtml_temp());
                        mainCacheBean.setList(baseResponseBaseResponse.getResult());
                        cacheInfoManager.saveOrUpdate("home_new_recommend_new_add_maxid", JsonUtils.toJson(mainCacheBean));
                    } else {
                        // A reply whose status is not success passes the server's status reason to
                        // the view, while a transport failure below passes the raw error string.
                        mView.onGetNewMoreFailure(baseResponseBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onGetNewMoreFailure(error);
                }
            }
        });
    }

    @Override
    public void getNewFirstPageRecommendData(Map<String, Object> data) {
        // Uses the separate first-page endpoint and, unlike the other two list requests, writes
        // nothing to the cache, so getNewCache never returns a first-page result.
        startHttpTask(createApiRequestServiceLogin().getNewHomeRecommendDataFirst(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<NewHomeRecommondBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NewHomeRecommondBean>> baseResponseBaseResponse) {
                if (mView != null) {
                    if (baseResponseBaseResponse.isSuccess()) {
                        mView.onGetNewFirstPageSuccess(baseResponseBaseResponse);
                    } else {
                        mView.onGetNewFirstPageFailure(baseResponseBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onGetNewFirstPageFailure(error);
                }
            }
        });
    }

    @Override
    public void getNewPageRecommendData(Map<String, Object> data) {
        startHttpTask(createApiRequestServiceLogin().getNewHomeRecommendData(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<NewHomeRecommondBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NewHomeRecommondBean>> baseResponseBaseResponse) {
                if (mView != null) {
                    if (baseResponseBaseResponse.isSuccess()) {
                        mView.onGetNewPageSuccess(baseResponseBaseResponse);
                        MainCacheBean mainCacheBean = new MainCacheBean();
                        mainCacheBean.setHtml(baseResponseBaseResponse.getHtml_temp());
                        mainCacheBean.setList(baseResponseBaseResponse.getResult());
                        // Same key as the more request, so whichever of the two succeeds last
                        // decides what getNewCache shows.
                        cacheInfoManager.saveOrUpdate("home_new_recommend_new_add_maxid", JsonUtils.toJson(mainCacheBean));
                    } else {
                        mView.onGetNewPageFailure(baseResponseBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onGetNewPageFailure(error);
                }
            }
        });
    }

    @Override
    public void getNewCache() {
        // Reads the stored JSON directly with no network call. TextUtils.isEmpty treats both null
        // and "" as empty, so with no saved value the view is not called at all.
        String cacheValue = cacheInfoManager.queryValue("home_new_recommend_new_add_maxid");
        if (mView!=null && !TextUtils.isEmpty(cacheValue)){
            // Parses back the MainCacheBean written by the paged or more request, giving the view
            // the html template and list from whichever of them succeeded last.
            MainCacheBean cacheBean = JsonUtils.fromJson(cacheValue, MainCacheBean.class);
            mView.showNewCache(cacheBean);
        }
    }


}
