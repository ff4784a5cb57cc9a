/*
 * Callback contract that NewCirclePresenter drives for the circle page. It pairs success and error
 * methods for applying, quitting, circle details, modules, room lists and special roles.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface NewCircleView extends PageView {
    void onApplySuccess();
    void onQuitSuccess();
    void showApplyError(String msg);
    void showQuitError(String msg);
    void showNewCircle(NewCircleBean circle);
    void showDetailError(String msg);
    void showNewCircleModules(List<NewCircleModuleBean> modules);
    void showModulesError(String msg);
    void showRoomList(List<GroupRoonBean> rooms);
    void showRoomListError(String msg);
    /**
     * Update outcomes carry the whole BaseResponse rather than an extracted message, so the view
     * reads status itself.
     */
    void onUpdateSuccess(BaseResponse response);
    void onUpdateFailed(BaseResponse response);
    void showUpdateError(String msg);
    void showRoomsByGroup(List<GroupRoonBean> rooms);
    void showRoomsByGroupError(String msg);
    /**
     * Special-role callbacks also receive the full response instead of just its result list.
     */
    void showSpecialRoles(BaseResponse<List<SpecialRoleBean>> res);
    void showSpecialRoleError(String msg);
    void showSpecialRoleMembers(BaseResponse<List<SpecialRoleBean>> res);
}
