/*
 * Single-method callback that NoticePopWindow calls when its button is tapped.
 */
package cn.net.vellazo.portal.module.circle.pop;

public interface JoinPopupListener {
    void onJoin();
}
