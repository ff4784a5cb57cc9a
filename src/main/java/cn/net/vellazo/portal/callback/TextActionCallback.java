package cn.net.vellazo.portal.callback;

/**
 * Carries a text value plus a separate action trigger that takes no argument.
 */
public interface TextActionCallback {
    /**
     * @param s String value
     */
    void onActionText(String s);

    /**
     * Trigger run or stop
     */
    void onAction();
}
