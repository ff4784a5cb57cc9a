package cn.net.vellazo.portal.module.circle.listener;

/**
 * Callback pair for an unlike action: success, or failure with an error message.
 */
public interface OnUnlikeListener {
    void unlikeSuccess();
    void unlikeFailure(String errorMsg);
}
