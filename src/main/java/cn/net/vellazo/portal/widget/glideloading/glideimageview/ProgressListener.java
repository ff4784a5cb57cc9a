/*
 * Callback contract that delivers a single integer progress value.
 */
package cn.net.vellazo.portal.widget.glideloading.glideimageview;

public interface ProgressListener
{
    void onProgress(int progress);
}
