/* Stand-in for Banner 1.4 (youth5201314, com.youth.banner; not served by Maven Central): only what the app calls. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformers for Banner.setBannerAnimation. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
