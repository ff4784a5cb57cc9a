package cn.net.vellazo.portal.callback;

/**
 * Carries a text value plus a separate start trigger that takes no argument.
 */
public interface ValueCallback {
    /**
     * @param s String value
     */
    void onValue(String s);

    /**
     * Trigger start
     */
    void onStart2();
}
