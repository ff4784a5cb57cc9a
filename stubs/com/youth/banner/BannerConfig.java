/* Stand-in for Banner 1.4 (youth5201314, com.youth.banner; not served by Maven Central): only what the app calls. */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
