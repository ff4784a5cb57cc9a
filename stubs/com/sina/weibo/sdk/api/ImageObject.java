/* Stand-in for the Weibo SDK 4.x (not served by Maven Central): never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
