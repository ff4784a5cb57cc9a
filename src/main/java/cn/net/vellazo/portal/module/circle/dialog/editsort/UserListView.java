/*
 * Callbacks for loadUsers: the unwrapped UserInfoBean list on success and a message string on
 * failure.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import cn.net.vellazo.portal.bean.UserInfoBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface UserListView extends PageView {

    void onUsersLoaded(List<UserInfoBean> list);

    void onUsersFailure(String message);
}
