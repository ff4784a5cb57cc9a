/*
 * Loads the newer follow feed for the view. Both fetch methods send the caller's params unchanged
 * to the same endpoint. They differ only in which view callbacks they use and in that the first
 * page is also cached, together with the response's html template. getConcernCache reads that
 * cached bean back and deserializes it with its generic element type. No paging state is kept
 * here, so the caller decides which page each params map requests.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class HomeNewConcernPresenter extends HomeNewConcernContacts.AbPresenter {

    /**
     * Cache store shared by the write in getFirstPageConcernData and the read in getConcernCache.
     */
    private CacheManager cacheInfoManager;

    public HomeNewConcernPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getFirstPageConcernData(Map<String, Object> params) {
        // Params may hold non-string values, so the object-valued request body is used.
        startHttpTask(createApiRequestServiceLogin().getNewHomeConcernData(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleDetailBean>>>(){

                    @Override
                    public void onSuccess(BaseResponse<List<CircleDetailBean>> response) {
                        if (mView!=null){
                            if (response.isSuccess()){
                                // The view is updated first; the html template and the result list
                                // are then saved under the same key that getConcernCache reads,
                                // and only after a successful first page.
                                mView.onGetFirstPageSuccess(response);
                                MainConcercCacheBean cacheBean = new MainConcercCacheBean();
                                cacheBean.setHtml(response.getHtml_temp());
                                cacheBean.setList(response.getResult());
                                cacheInfoManager.saveOrUpdate("home_new_concern_add_html",JsonUtils.toJson(cacheBean));
                            }else {
                                // Server-side failures are reduced to the status reason string,
                                // and transport failures below pass the raw error message, so both
                                // arrive through the same callback.
                                mView.onGetFirstPageFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView!=null){
                            mView.onGetFirstPageFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getMoreConcernData(Map<String, Object> params) {
        // Same endpoint as the first page, but later pages are never cached.
        startHttpTask(createApiRequestServiceLogin().getNewHomeConcernData(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CircleDetailBean>>>(){

                    @Override
                    public void onSuccess(BaseResponse<List<CircleDetailBean>> response) {
                        if (mView!=null){
                            if (response.isSuccess()){
                                mView.onGetMoreSuccess(response);
                            }else {
                                mView.onGetMoreFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView!=null){
                            mView.onGetMoreFailure(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void getConcernCache() {
        // This key must match the one written in getFirstPageConcernData.
        String cacheStr = cacheInfoManager.queryValue("home_new_concern_add_html");
        // TextUtils.isEmpty covers both a null and an empty value, so nothing is shown when no
        // first page has been cached.
        if (mView!=null && !TextUtils.isEmpty(cacheStr)){
            // The TypeToken keeps the CircleDetailBean element type that a plain class argument
            // would lose to erasure, so the list holds typed beans.
            mView.showCache(new Gson().fromJson(cacheStr, new TypeToken<MainConcercCacheBean<CircleDetailBean>>() {
            }.getType()));
        }
    }
}
