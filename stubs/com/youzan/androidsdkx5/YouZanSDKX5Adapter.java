/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdkx5;

import com.youzan.androidsdk.YouzanBasicSDKAdapter;

public class YouZanSDKX5Adapter extends YouzanBasicSDKAdapter {
}
