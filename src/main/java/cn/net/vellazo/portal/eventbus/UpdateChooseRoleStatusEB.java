package cn.net.vellazo.portal.eventbus;

/**
 * <p>Title:UpdateChooseRoleStatusEB</p>
 * <p>Description:选中/取消部分角色名</p>
 */
public class UpdateChooseRoleStatusEB {
}
