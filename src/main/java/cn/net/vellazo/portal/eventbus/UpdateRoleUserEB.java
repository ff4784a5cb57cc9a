/*
 * Carries a list of role users; the reference is stored as passed, not copied, so later changes to
 * the caller's list show through. The field is public as well as having a getter and setter.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.bean.RoleUsersBean;

import java.util.List;

/**
 * <p>Title:UpdateRoleUserEB</p>
 * <p>Description:更新操作页面选中数据</p>
 */
public class UpdateRoleUserEB {

  public List<RoleUsersBean> roleUserList;

  public UpdateRoleUserEB(List<RoleUsersBean> roleUserList) {
    this.roleUserList = roleUserList;
  }

  public List<RoleUsersBean> getRoleUserList() {
    return roleUserList;
  }

  public void setRoleUserList(List<RoleUsersBean> roleUserList) {
    this.roleUserList = roleUserList;
  }
}
