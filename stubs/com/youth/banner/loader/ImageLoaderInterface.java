/* Stand-in for Banner 1.4 (youth5201314, com.youth.banner; not served by Maven Central): only what the app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows one image path in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
