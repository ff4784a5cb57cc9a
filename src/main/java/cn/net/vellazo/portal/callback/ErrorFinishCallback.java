package cn.net.vellazo.portal.callback;

/**
 * Pairs an error report with a completion signal. Nothing here fixes whether onFinish also follows
 * onError3.
 */
public interface ErrorFinishCallback {
    /**
     * 异常捕捉回调
     *
     * @param msg 异常信息
     */
    void onError3(String msg);

    /**
     * 加载完成
     */
    void onFinish();
}
