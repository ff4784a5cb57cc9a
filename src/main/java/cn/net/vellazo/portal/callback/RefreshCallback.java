package cn.net.vellazo.portal.callback;

/**
 * Has a single method, so it can be supplied as a lambda.
 */
public interface RefreshCallback {
    /**
     * Trigger run or stop
     */
    void onRefresh();
}
