/*
 * Single-method callback that delivers one string result to its implementer.
 */
package cn.net.vellazo.portal.module.newcircle.listener;

public interface StringResultCallback {

    void onResult(String msg);
}
