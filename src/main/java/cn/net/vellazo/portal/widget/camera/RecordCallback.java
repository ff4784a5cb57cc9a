package cn.net.vellazo.portal.widget.camera;

/**
 * 录像过程回调
 */
public interface RecordCallback {
    void onRecordStarted();

    void onProgress(int currentSecond, int totalSecond);

    void onRecordStopped(String file);
}
