/*
 * Callback with no arguments or result, invoked through run.
 */
package cn.net.vellazo.portal.adapter.task;

public interface VoidCallback {
    void run();
}
