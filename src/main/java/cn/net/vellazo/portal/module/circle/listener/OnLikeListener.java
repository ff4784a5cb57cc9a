/*
 * Callback pair for a like action: success, or failure with an error message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnLikeListener {
    void likeSuccess();

    void likeFailure(String errorMsg);
}
