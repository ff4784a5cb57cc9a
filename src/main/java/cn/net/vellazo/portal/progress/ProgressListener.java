/*
 * Callback interface that receives a progress value together with its total, both as longs.
 */
package cn.net.vellazo.portal.progress;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
