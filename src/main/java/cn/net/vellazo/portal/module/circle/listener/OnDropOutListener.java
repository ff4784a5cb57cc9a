/*
 * Single callback fired when the drop-out action is clicked.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnDropOutListener {
    void onDropOutClick();
}
