/* Stand-in for Umeng push (com.umeng.umsdk:push needs Umeng common, which Maven Central lacks): records what it is given; no push arrives here. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
