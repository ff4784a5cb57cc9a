package cn.net.vellazo.portal.shopsearch;

/**
 * Single-method interface that receives a picked keyword and can be implemented with a lambda.
 */
public interface ErrorCallback {
    void onKeywordSearch(String keyword);
}
