/*
 * Callback pair reporting that a collect action succeeded, or failed with its error message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnCollectListener {
    void collectSuccess();
    void collectFailure(String errorMsg);
}
