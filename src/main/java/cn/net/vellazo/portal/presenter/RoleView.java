/*
 * Role-screen callbacks matching the ones RolePresenter calls. Each request has a success and a
 * fail method, and the fail methods take the server's error message. Transport errors come through
 * PageView's onError.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface RoleView extends PageView<List<RolePermiss>> {
  void onUpdateFail(String msg);

  void onAssignSuccess(int roleId, int powerType);

  void onAssignFail(String msg);

  void onRoleInfoLoaded(BaseResponse<RoleBean> result);

  void onRoleInfoFail(String msg);

  void onUpdateSuccess(BaseResponse result);

  void onPermissionsLoaded(BaseResponse<List<RolePermiss>> result);

  void onPermissionsFail(String msg);
}
