/* Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central): lets the code run; never signs in to Taobao. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
