package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

/**
 * View for the circle setting screen. CMSettingPresenter sends each request's rejected reply to
 * its own method here. saveSetting reports onSaveSuccess and submitSetting reports onSettingSaved,
 * so both must be handled.
 */
public interface CMSettingView extends PageView<CMSettingBean> {

    /**
     * show currently setting
     * @param response BaseResponse
     */
    void showSetting(BaseResponse<CMSettingBean> response);

    /**
     * show currently role
     * @param response BaseResponse
     */
    void showRole(BaseResponse<RoleBean> response);

    /**
     * show categories
     * @param response BaseResponse
     */
    void showCategories(BaseResponse<List<CategoryBean>> response);

    /**
     * request failed
     * @param msg String
     */
    void onLoadError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onCategoryError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onRoleError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onSettingError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onSaveError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onSubmitError(String msg);

    /**
     * handle setting saved
     */
    void onSettingSaved();

    /**
     * handle setting saved
     */
    void onSaveSuccess();

    /**
     * handle setting submitted
     */
    void onSettingsSubmitted();
}
