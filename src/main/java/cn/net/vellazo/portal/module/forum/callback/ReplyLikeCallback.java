package cn.net.vellazo.portal.module.forum.callback;

/**
 * 回复点赞结果: 成功回调 onAction, 失败回调 onActionText(原因)
 */
public interface ReplyLikeCallback {
    void onAction();

    void onActionText(String msg);
}
