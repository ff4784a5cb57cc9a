/*
 * Callback carrying a string payload, optionally with request and result codes and an item.
 */
package cn.net.vellazo.portal.router;

public interface CallBack {
    void callback(String data);

    void callback(int requestCode, int resultCode, String data, String item);
}
