/*
 * Runs a settable callback on its own thread. setCallback must come before start, since run reads
 * the field once and skips a null callback.
 */
package cn.net.vellazo.portal.module.webview;

public class CallbackThread extends Thread {
    private Callback callback;

    public void cancel() {
        interrupt();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();

        Callback callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    }

    public interface Callback {
        void run();
    }

}
