/*
 * Callback pair for liking a reply: success, or failure with an error message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnLikeReplyListener {
    void onLikeReplySuccess();
    void onLikeReplyFailure(String errorMsg);
}
