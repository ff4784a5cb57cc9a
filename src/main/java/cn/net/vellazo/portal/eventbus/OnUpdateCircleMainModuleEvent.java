package cn.net.vellazo.portal.eventbus;

/**
 * 刷新模块信息
 */
public class OnUpdateCircleMainModuleEvent {
}
