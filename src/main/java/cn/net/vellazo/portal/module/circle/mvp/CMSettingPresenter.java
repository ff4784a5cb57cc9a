/*
 * Presenter for the circle settings screen. Each public request method wraps its map in a request
 * body with RequestBodyUtils and sends it through the login API service with startHttpTask. The
 * reply then goes to one of three view callbacks: an ok callback when isSuccess holds, a not-ok
 * callback with the error message otherwise, and onError when the request itself fails. The four
 * list fetches (categories, marks, roles, forbidden words) also store their result as JSON in the
 * CacheManager, each under its own CfSpUtils key. getCache reads those same keys back and rebuilds
 * one CMSettingBean from them.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CircleMarkAddBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class CMSettingPresenter extends CMSettingContacts.AbPresenter {
    /**
     * Obtained once in the constructor from ManagerFactory. The four fetch callbacks write to it
     * and getCache reads from it, so each key a writer uses must match the key getCache reads for
     * that section.
     */
    private CacheManager cacheManager;

    public CMSettingPresenter(Context mContext) {
        super(mContext);
        cacheManager=ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getCategorys(Map<String, Object> map) {
        // On success the view is updated first and then the result is cached, so the cache only
        // ever holds data from a reply that passed isSuccess.
        startHttpTask(createApiRequestServiceLogin().getCategorys(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CMSettingBean>>() {

            @Override
            public void onSuccess(BaseResponse<CMSettingBean> data) {
                // The reply arrives some time after the request starts, and the view may be gone
                // by then. With no view, the reply is dropped and, because the save sits inside
                // this block, nothing is cached either.
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetCategorys(data);
                        // Only getResult is serialized, not the whole response, because getCache
                        // parses each stored string straight back into a CMSettingBean.
                        cacheManager.saveOrUpdate(CfSpUtils.SP_CMSETTING_CATEGORY, JsonUtils.toJson(data.getResult()));
                    } else {
                        mView.onNotOkGetCategorys(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Every failure path in this presenter passes true here; what the flag does is
                    // decided by the view's onError.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMarks(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getMarks(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CMSettingBean>>() {

            @Override
            public void onSuccess(BaseResponse<CMSettingBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetMarks(data);
                        // Stored under the mark key. getCache copies only the listThread section
                        // out of this entry, so if the server fills a different field here,
                        // getCache must change with it.
                        cacheManager.saveOrUpdate(CfSpUtils.SP_CMSETTING_MARK, JsonUtils.toJson(data.getResult()));

                    } else {
                        mView.onNotOkGetMarks(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getRoles(Map<String, Object> map) {
        // Calls the API method getAllRoles. The result goes to onOkGetRoles and is cached under
        // the role key, and getCache reads that key into the mapList section.
        startHttpTask(createApiRequestServiceLogin().getAllRoles(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CMSettingBean>> () {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {

                        mView.onOkGetRoles(data);
                        cacheManager.saveOrUpdate(CfSpUtils.SP_CMSETTING_ROLE, JsonUtils.toJson(data.getResult()));

                    } else {
                        mView.onNotOkGetRoles(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getForbidden(Map<String, Object> map) {
        // Cached under the forbidden key, and getCache takes only forbiddenWords from that entry.
        startHttpTask(createApiRequestServiceLogin().getForbidden(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CMSettingBean>>() {

            @Override
            public void onSuccess(BaseResponse<CMSettingBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkGetForbidden(data);
                        cacheManager.saveOrUpdate(CfSpUtils.SP_CMSETTING_FORBIDDEN, JsonUtils.toJson(data.getResult()));
                    } else {
                        mView.onNotOkGetForbidden(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void requestForbidden(Map<String, Object> map) {
        // This call and the other write calls below use a plain BaseResponse and cache nothing;
        // they only signal the view. The cached forbidden list stays as it was last fetched until
        // getForbidden succeeds again.
        startHttpTask(createApiRequestServiceLogin().requestForbidden(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkForbiddenChange();
                    } else {
                        mView.onNotOkForbiddenChange(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void cancelForbidden(Map<String, Object> map) {
        // Same flow as requestForbidden, but it calls the API method cancelForbbiden and reports
        // through the cancel callbacks.
        startHttpTask(createApiRequestServiceLogin().cancelForbbiden(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkCancelForbiddenChange();
                    } else {
                        mView.onNotOkCancelForbiddenChange(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void addMark(HashMap<String, Object> map) {
        // The CircleMarkAddBean result goes to the view as-is. The mark cache is not updated, so
        // getCache won't show the new mark until getMarks succeeds again.
        startHttpTask(createApiRequestServiceLogin().addMark(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CircleMarkAddBean>>() {

            @Override
            public void onSuccess(BaseResponse<CircleMarkAddBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkAddMark(data);
                    } else {
                        mView.onNotOkAddMark(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void deleteMark(int currentPosition, HashMap<String, Object> map) {
        // currentPosition is not sent to the server. The callback captures it and hands it back
        // through onOkDeleteMark so the view knows which row the confirmed delete belongs to; for
        // example, deleting row 3 yields onOkDeleteMark(3). A failure reports only the message,
        // without the position.
        startHttpTask(createApiRequestServiceLogin().deleteMark(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkDeleteMark(currentPosition);
                    } else {
                        mView.onNotOkDeleteMark(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void deleteCategory(int currentPosition, HashMap<String, Object> map) {
        // Hands the position back the same way deleteMark does; the category cache is left as it
        // is.
        startHttpTask(createApiRequestServiceLogin().deleteCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkDeleteCategory(currentPosition);
                    } else {
                        mView.onNotOkDeleteCategory(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void deleteRole(int currentPosition, HashMap<String, Object> map) {
        // Same position hand-back as deleteMark, for roles; the role cache is not touched.
        startHttpTask(createApiRequestServiceLogin().deleteRole(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkDeleteRole(currentPosition);
                    } else {
                        mView.onNotOkDeleteRole(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void sortCategory(HashMap<String, Object> map) {
        // The new order travels only in map. Success calls onOkSort with no data, and the cached
        // category order is not rewritten.
        startHttpTask(createApiRequestServiceLogin().sortCategory(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkSort();
                    } else {
                        mView.onNotOkSort(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void setSelectRolePermission(Map<String, Object> map) {
        // Only success or the error message reaches the view; no result body is read.
        startHttpTask(createApiRequestServiceLogin().setSelectRolePermission(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkSetSelectRolePermission();
                    } else {
                        mView.onNotOkSetSelectRolePermission(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    /**
     * Builds the bean on the caller's thread from four independent cache entries. Each section is
     * set only when its stored string is non-empty, so a missing entry leaves that field as the
     * new CMSettingBean holds it.
     */
    @Override
    public void getCache() {
        CMSettingBean bean = new CMSettingBean();
        String forbidden = cacheManager.queryValue(CfSpUtils.SP_CMSETTING_FORBIDDEN);
        if (!TextUtils.isEmpty(forbidden)) {
            // Each entry is a serialized CMSettingBean, so it is parsed as a whole bean and only
            // the section its fetch fills is copied; for example, the category entry contributes
            // getList and nothing else.
            bean.setForbiddenWords(JsonUtils.fromJson(forbidden, CMSettingBean.class).getForbiddenWords());
        }
        String category = cacheManager.queryValue(CfSpUtils.SP_CMSETTING_CATEGORY);
        if (!TextUtils.isEmpty(category)) {
            bean.setList(JsonUtils.fromJson(category, CMSettingBean.class).getList());
        }
        String threads = cacheManager.queryValue(CfSpUtils.SP_CMSETTING_MARK);
        if (!TextUtils.isEmpty(threads)) {
            bean.setListThread(JsonUtils.fromJson(threads, CMSettingBean.class).getListThread());
        }
        String role = cacheManager.queryValue(CfSpUtils.SP_CMSETTING_ROLE);
        if (!TextUtils.isEmpty(role)) {
            bean.setMapList(JsonUtils.fromJson(role, CMSettingBean.class).getMapList());
        }
        // Whenever a view is attached it receives the bean, even if every cache entry was empty
        // and no section got set.
        if (mView != null) {
            mView.initCacheView(bean);
        }
    }
}
