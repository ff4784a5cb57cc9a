package cn.net.vellazo.portal.eventbus;

/**
 * Fieldless event; the class type alone tells subscribers to check.
 */
public class CheckHomeConcernHasNewEB {
    //检测首页 广场内容头是否有新贴子
}
