/* Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central): lets the code run; never signs in to Taobao. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
