/*
 * Callback with a single no-argument hook for retrying.
 */
package cn.net.vellazo.portal.shopsearch;

public interface RetryCallback {
    void onRetry();
}
