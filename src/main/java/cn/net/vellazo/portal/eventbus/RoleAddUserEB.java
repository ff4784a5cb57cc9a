/*
 * Carries a list of RoleUsersBean. The getter returns the stored reference itself, so every holder
 * shares and can change the same list.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.bean.RoleUsersBean;

import java.util.List;

public class RoleAddUserEB {
    private List<RoleUsersBean> list;

    public RoleAddUserEB(List<RoleUsersBean> list) {
        this.list = list;
    }

    public List<RoleUsersBean> getList() {
        return list;
    }

    public void setList(List<RoleUsersBean> list) {
        this.list = list;
    }
}
