package cn.net.vellazo.portal.eventbus;

/**
 * <p>Title:UpdateMyCircleEB</p>
 * <p>Description:更新我的圈子列表</p>
 */
public class UpdateMyCircleEB {
}
