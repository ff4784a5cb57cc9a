/*
 * Runs three role requests against the secondary API and keeps the result of one of them in the
 * shared cache. applyRole submits a chosen role, and fetchRoles loads the list from
 * allChooseCircleRole. fetchRoleList loads the list from queryGoodLeaguerByCircleId and stores it
 * as JSON under SpKeys.SPECIAL_MYROLE. disposeAll reads that key back and shows the stored list
 * without a network call, so it shows nothing until that entry has been written. A network failure
 * of any of the three requests goes to onError with true.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SpecialRolePresenter extends SpecialRolePresenterBase {

    /**
     * Shared cache reached through DaoProvider. Its SPECIAL_MYROLE entry is written by
     * fetchRoleList and read by disposeAll.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public SpecialRolePresenter(Context context) {
        super(context);
    }

    public void applyRole(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().chooseRole(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) view.onError(errMsg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        // A successful choice calls onRolesCleared without passing any data, and
                        // the response body is not read.
                        view.onRolesCleared();
                    } else {
                        view.showRolesError(data.getErrorMsg());
                    }
                }
            }
        });
    }

    public void fetchRoles(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().allChooseCircleRole(body), new ResponseObserver<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) view.onError(errMsg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.onRolesLoaded(data);
                    } else {
                        // Server rejections here go to showSaveError, a different hook from
                        // applyRole's showRolesError and fetchRoleList's showLoadError.
                        view.showSaveError(data.getErrorMsg());
                    }
                }
            }
        });
    }

    public void fetchRoleList(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().queryGoodLeaguerByCircleId(body), new ResponseObserver<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) view.onError(errMsg, true);
            }

            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.onRolesRefreshed(data);
                        // The view is updated first and the cache second. Both happen only while a
                        // view is attached, so a response that arrives after the view is gone is
                        // not cached.
                        cache.put(SpKeys.SPECIAL_MYROLE, JsonUtils.toJson(data.getResult()));
                    } else {
                        view.showLoadError(data.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Reads the role JSON cached by fetchRoleList, parses it into SpecialRoleBean objects and
     * passes them to showSpecialRoles. TextUtils.isEmpty skips the call when the entry is null or
     * empty.
     */
    public void disposeAll() {
        String json = cache.getValue(SpKeys.SPECIAL_MYROLE);
        if (view != null && !TextUtils.isEmpty(json))
            view.showSpecialRoles(JsonUtils.fromJsonList(json, SpecialRoleBean.class));
    }
}
