/*
 * Listener told separately when a load begins and when it ends; neither call carries data.
 */
package cn.net.vellazo.portal.callback;

public interface LoadStateCallback {
    /**
     * 开始加载
     */
    void onLoadStart();

    /**
     * 加载结束
     */
    void onLoadEnd();
}
