/*
 * Callback pair reporting whether cancelling a follow succeeded or failed with a message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnCancelFollowListener {
    void onCancelFollowSuccess();

    void onCancelFollowFailure(String errorMsg);
}
