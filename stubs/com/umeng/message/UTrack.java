/* Stand-in for Umeng push (com.umeng.umsdk:push needs Umeng common, which Maven Central lacks): records what it is given; no push arrives here. */
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
