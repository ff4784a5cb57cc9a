/*
 * Single-method hook that tells a host a selection flow is done, as CategoryAdapter does after a
 * category tap.
 */
package cn.net.vellazo.portal.circle.callback;

/**
 * @des ActionCallback
 */
public interface ActionCallback {
    void onFinish();
}
