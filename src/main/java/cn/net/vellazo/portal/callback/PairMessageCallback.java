/*
 * Listener that receives the two strings m and bizId together in one call.
 */
package cn.net.vellazo.portal.callback;

public interface PairMessageCallback {

    void onPair(String m, String bizId);
}
