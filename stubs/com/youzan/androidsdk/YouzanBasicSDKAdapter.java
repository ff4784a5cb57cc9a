/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdk;

/** Which web kernel the shop pages use. */
public abstract class YouzanBasicSDKAdapter {
}
