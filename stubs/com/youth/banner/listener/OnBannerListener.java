/* Stand-in for Banner 1.4 (youth5201314, com.youth.banner; not served by Maven Central): only what the app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
