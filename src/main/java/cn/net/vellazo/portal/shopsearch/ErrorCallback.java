package cn.net.vellazo.portal.shopsearch;

/**
 * Single-method interface that receives an error message and can be implemented with a lambda.
 */
public interface ErrorCallback {
    void onError(String errorMessage);
}
