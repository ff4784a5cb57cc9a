/*
 * Callbacks GroupRoomPresenter drives: the group room list and the module list each arrive as a
 * plain result list, with a separate error callback taking a message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface GroupRoomView extends PageView {
	void showGroupRooms(List<GroupRoonBean> groupRooms);

	void showGroupRoomsError(String msg);

	void showModulesError(String msg);

	void showModules(List<CircleModuleitemBen> modules);
}
