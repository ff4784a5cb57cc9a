/*
 * Page view that receives either a GroupManageBean result or an error message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface GroupManageView extends PageView {

    void showGroupManage(GroupManageBean data);

    void showGroupManageError(String msg);

}
