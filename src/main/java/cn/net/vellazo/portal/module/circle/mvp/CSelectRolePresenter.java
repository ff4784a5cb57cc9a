/*
 * Loads the roles available in a circle and the roles a member holds, submits a role selection,
 * and restores the member's roles from a local cache. Each network method wraps the map into a
 * request body, runs it through startHttpTask, and forwards the outcome to the view only while one
 * is attached. getRolesByLeaguerId writes a successful result under CfSpUtils.SP_SPECIAL_MYROLE,
 * and getCache reads that same key back. So getCache shows data only after an earlier successful
 * member-role load.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class CSelectRolePresenter extends CSelectRoleContacts.AbPresenter {
    /**
     * Cache store fetched once in the constructor; the write in getRolesByLeaguerId and the read
     * in getCache both use it.
     */
    private CacheManager cacheManager;

    public CSelectRolePresenter(Context context) {
        super(context);
        cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getAllRoles(Map<String, Object> map) {
        // A response whose isSuccess is false goes to onNotOkGetAllRoles with the server's
        // message, and transport failures go to onError. Nothing is cached here, unlike
        // getRolesByLeaguerId.
        startHttpTask(createApiRequestServiceLogin().getRolesByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetAllRoles(response);
                    } else {
                        mView.onNotOkGetAllRoles(response.getErrorMsg());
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
    public void getRolesByLeaguerId(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRolesByLeaguerId(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRolesByLeaguerId(response);
                        // The view is notified first, then the result list is stored as JSON.
                        // Because this write sits inside the mView check, nothing is cached if the
                        // view detached before the response arrived.
                        cacheManager.saveOrUpdate(CfSpUtils.SP_SPECIAL_MYROLE, JsonUtils.toJson(response.getResult()));
                    } else {
                        mView.onNotOkGetRolesByLeaguerId(response.getErrorMsg());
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
    public void commitSelectRoles(Map<String, Object> map) {

        // The raw BaseResponse type is enough because only the success flag and error message are
        // read. The view learns of success without any payload.
        startHttpTask(createApiRequestServiceLogin().commitSelectRoles(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkcommitSelectRoles();
                    } else {
                        mView.onNotOkcommitSelectRoles(response.getErrorMsg());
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
        // A missing or empty entry is skipped, so the view keeps what it already shows. A
        // non-empty entry is parsed back into SpecialRoleBean objects.
        String queryValue = cacheManager.queryValue(CfSpUtils.SP_SPECIAL_MYROLE);
        if (mView != null && (!TextUtils.isEmpty(queryValue))) {
            mView.initCacheView(JsonUtils.fromJsonList(queryValue, SpecialRoleBean.class));
        }
    }
}
