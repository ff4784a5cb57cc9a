/*
 * Callback pair reporting that a follow request succeeded, or failed with a message.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnFollowListener {
    void onFollowSuccess();

    void onFollowFailure(String errorMsg);
}
