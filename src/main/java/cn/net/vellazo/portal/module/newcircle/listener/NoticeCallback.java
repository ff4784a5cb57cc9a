/*
 * Single-method callback that hands a notice string to its implementer.
 */
package cn.net.vellazo.portal.module.newcircle.listener;

public interface NoticeCallback {
    void onNotice(String msg);
}
