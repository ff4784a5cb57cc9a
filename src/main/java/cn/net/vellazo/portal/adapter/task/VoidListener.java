/*
 * Callback with no arguments or result, invoked through perform.
 */
package cn.net.vellazo.portal.adapter.task;

public interface VoidListener {
    void perform();
}
