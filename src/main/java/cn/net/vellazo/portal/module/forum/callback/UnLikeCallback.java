package cn.net.vellazo.portal.module.forum.callback;

/**
 * 帖子踩的结果: 成功回调 onAction, 失败回调 onActionText(原因)
 */
public interface UnLikeCallback {
    void onAction();

    void onActionText(String msg);
}
