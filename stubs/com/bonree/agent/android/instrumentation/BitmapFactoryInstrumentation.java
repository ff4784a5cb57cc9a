/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapFactoryInstrumentation {
    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }
}
