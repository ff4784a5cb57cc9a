/*
 * Three overloads let one callback receive a single string, an error report, or a list of strings.
 */
package cn.net.vellazo.portal.router;

import java.util.List;

public interface ResultCallback {
    void callback(String target);
    void callback(int position,int errorCode, String errorMsg,String errorTag,String appKey);
    void callback(List<String> result);
}
