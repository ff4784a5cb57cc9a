/*
 * Loads and saves circle settings. Six request methods share one pattern: the map argument becomes
 * a request body through RequestBodyBuilder, subscribe2 runs the secondary-API call, and the
 * result goes to the inherited view. A response with isSuccess() true reaches a success call
 * specific to that method, and one with false reaches a method-specific error call carrying
 * getErrorMsg(). A transport failure always goes to view.onError(msg, true). The three load
 * methods hand the whole BaseResponse to the view rather than only its result. joinCategoryNames
 * builds a short label from category names without any request.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.utils.Utils;

import java.util.List;
import java.util.Map;

public class CMSettingPresenter extends ThreadPresenterBase {

    public CMSettingPresenter(Context context) {
        super(context);
    }

/**
 * request api
 * @param body Map
 */
public void saveSetting(Map<String, Object> body) {

    this.subscribe2(getSecondaryApi().saveCircleSetting(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // Every callback tests view for null first, so a reply that arrives while view
                    // is null is ignored instead of throwing.
                    if (view != null) {
                        if (response.isSuccess()) {
                            // A successful save carries no data to the view; only the fact of
                            // success is reported.
                            view.onSaveSuccess();
                        } else {
                            view.onSaveError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

    /**
 * request api
 * @param body Map
 */
public void loadSetting(Map<String, Object> body) {

    this.subscribe2(getSecondaryApi().querySocialCircleById(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse<CMSettingBean>>() {
                @Override
                public void onSuccess(BaseResponse<CMSettingBean> response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            // The whole response is passed on, not just getResult(), so the view
                            // reads the CMSettingBean out of it itself.
                            view.showSetting(response);
                        } else {
                            view.onSettingError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

/**
 * request api
 * @param body Map
 */
public void loadRole(Map<String, Object> body) {

    // The role response is typed as a single RoleBean, not as a list.
    this.subscribe2(getSecondaryApi().getAllCircleRoleAndPowerGroupBy(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse<RoleBean>>() {
                @Override
                public void onSuccess(BaseResponse<RoleBean> response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            view.showRole(response);
                        } else {
                            view.onRoleError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

/**
 * request api
 * @param body Map
 */
public void loadCategories(Map<String, Object> body) {

    // This request expects a list of CategoryBean in the result, and the whole response goes to
    // showCategories.
    this.subscribe2(getSecondaryApi().queryRoleAndPowerAddicon(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse<List<CategoryBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<CategoryBean>> response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            view.showCategories(response);
                        } else {
                            view.onCategoryError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

/**
 * request api
 * @param body Map
 */
public void submitSetting(Map<String, Object> body) {

    // submitSetting and submitRequest call different endpoints and otherwise differ only in which
    // view methods they notify.
    this.subscribe2(getSecondaryApi().submitCircleSetting(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            view.onSettingSaved();
                        } else {
                            // A server-side failure of submitSetting is reported through
                            // onLoadError, while submitRequest below uses onSubmitError.
                            view.onLoadError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

/**
 * request api
 * @param body Map
 */
public void submitRequest(Map<String, Object> body) {

    this.subscribe2(getSecondaryApi().submitCircleRequest(RequestBodyBuilder.getInstance().buildObjectBody(body)),
            new ResponseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (view != null) {
                        if (response.isSuccess()) {
                            // Success of submitRequest is reported through onSettingsSubmitted,
                            // with no payload.
                            view.onSettingsSubmitted();
                        } else {
                            view.onSubmitError(response.getErrorMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (view != null) {
                        view.onError(msg, true);
                    }
                }
            });
}

    /**
     * 拼接版块名称
     * @param list List<CategoryBean>
     * @return String
     */
    public String joinCategoryNames(List<CategoryBean> list) {
        // Only the first three names are joined, because the break runs after the name at index 2
        // has been appended. Each name is followed by a full-width comma and the final one is cut
        // off. For themes A, B, C and D the loop builds "A，B，C，" and returns "A，B，C". A list that
        // fails Utils.checkListNotNull gives an empty string.
        String s = "";
        if (Utils.checkListNotNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                s += list.get(i).getThemeName() + "，";
                if (i == 2) break;
            }
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
