/*
 * Listener that receives a text value through onActionText and a separate action signal with no
 * arguments.
 */
package cn.net.vellazo.portal.callback;

public interface ActionTextCallbackC {
    void onActionText(String s);

    /**
     * Trigger forward
     */
    void onAction();
}
