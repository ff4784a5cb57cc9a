/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdk.event;

/** A page event the shop page can raise; the stand-in page raises none. */
public interface Event {
}
