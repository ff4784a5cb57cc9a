/*
 * Fetches a list of SpcialSortBean through listUserUDThemeByLeaguerId and submits a new order
 * through getNewTypeOrderUD, reporting both to SpecialSortView. A fetched list is also saved as
 * JSON under SpKeys.CIRCLE_CATEGORY_DATA in the shared cache, but only when it has entries. Server
 * rejections of either call go to the same showSortError hook, while network failures go to
 * onError with true.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SpecialSortPresenter extends SpecialSortPresenterBase {

    /**
     * Cache store from the DaoProvider singleton; only loadSpecialSorts writes to it.
     */
    private CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public SpecialSortPresenter(Context context) {
        super(context);
    }

    /**
     * Takes a HashMap and not a Map, so callers must pass that concrete type.
     */
    public void loadSpecialSorts(HashMap<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().listUserUDThemeByLeaguerId(body), new ResponseObserver<BaseResponse<List<SpcialSortBean>>>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<SpcialSortBean>> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSpecialSorts(data);
                        // A null or empty result leaves any earlier cached list in place instead
                        // of overwriting it. The view has already been shown the response by this
                        // point, even when it is empty.
                        if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
                            cache.put(SpKeys.CIRCLE_CATEGORY_DATA, JsonUtils.toJson(data.getResult()));
                        }
                    } else {
                        view.showSortError(data.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * On success the view only learns that the order was saved. The cache that loadSpecialSorts
     * writes is not updated here.
     */
    public void submitSpecialSort(Map<String, Object> params) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(params);
        subscribe(getSecondaryApi().getNewTypeOrderUD(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errMsg) {
                if (view != null) {
                    view.onError(errMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSortSaved();
                    } else {
                        view.showSortError(data.getErrorMsg());
                    }
                }
            }
        });
    }
}
