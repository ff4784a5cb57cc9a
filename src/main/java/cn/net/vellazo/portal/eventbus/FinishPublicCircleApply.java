package cn.net.vellazo.portal.eventbus;

/**
 * 公共圈创建成功刷新
 */
public class FinishPublicCircleApply {
}
