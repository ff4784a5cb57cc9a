/*
 * View contract for group rooms, receiving either the fetched room list or an error message.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface GroupRoomView extends PageView {
    void showGroupRooms(List<GroupRoonBean> rooms);
    void showGroupRoomsError(String msg);
}
