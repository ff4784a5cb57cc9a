/* Stand-in for VideoCompressor (fishwjy, com.vincent.videocompressor; not served by Maven Central): only what the app calls. */
package com.vincent.videocompressor;

import java.io.File;

/**
 * Video re-encoding needs the device's hardware encoders, which this stand-in does not have: it
 * converts nothing, answers false (the caller then keeps the original file) and leaves no output.
 */
public class VideoController {
    private static volatile VideoController sInstance;

    public static VideoController getInstance() {
        if (sInstance == null) {
            synchronized (VideoController.class) {
                if (sInstance == null) {
                    sInstance = new VideoController();
                }
            }
        }
        return sInstance;
    }

    public boolean convertVideo(String sourcePath, String destinationPath, int quality, CompressProgressListener listener) {
        new File(destinationPath).delete();
        return false;
    }

    public interface CompressProgressListener {
        void onProgress(float percent);
    }
}
