/* Stand-in for the Youzan growing-analytics SDK (not served by Maven Central): only what the app calls. */
package com.youzan.mobile.growinganalytics;

/** The kinds of network connection the SDK tells apart. */
public enum NetworkType {
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE,
    UNKNOWN,
    NO_PERMISSION
}
