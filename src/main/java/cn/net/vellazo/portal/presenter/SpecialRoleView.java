/*
 * Callbacks bound as the view type of SpecialRolePresenterBase, with PageView parameterized by
 * CMSettingBean.MapListBean.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface SpecialRoleView extends PageView<CMSettingBean.MapListBean> {
    /**
     * The refreshed and loaded callbacks receive the whole response wrapper, whereas
     * showSpecialRoles receives a bare list; errors arrive as strings.
     */
    void onRolesRefreshed(BaseResponse<List<SpecialRoleBean>> listBaseResponse);

    void showLoadError(String error);

    void onRolesCleared();

    void showSaveError(String s);

    void showSpecialRoles(List<SpecialRoleBean> roles);

    void showRolesError(String errorReason);

    void onRolesLoaded(BaseResponse<List<SpecialRoleBean>> listBaseResponse);

}
