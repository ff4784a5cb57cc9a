/*
 * Starts a file download through Downloader, then polls its progress every 333 ms, about three
 * times a second, and turns byte counts into a percentage for the view. Polling stops itself on
 * success or failure. disposeAll stops it early and cancels the download. The polling subscription
 * is kept in a field shared by the tick callback and disposeAll.
 */
package cn.net.vellazo.portal.presenter;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.LogUtil;

import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class DownloadPresenter extends DownloadPresenterBase {
    /**
     * Initialized after the superclass constructor returns, so it is built with the context field
     * as that constructor set it.
     */
    Downloader downloader = new Downloader(context);
    Disposable progressSubscription;

    public DownloadPresenter(Context context) {
        super(context);
    }


    public void startDownload(final String url, String mfilename) {
        try {

            downloader.downloadAPK(url, mfilename);
            // Poll the download status every 333 ms on the main thread
            progressSubscription = Flowable.interval(333L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Index 0 is the byte count done, index 1 the total and index 2 the
                            // DownloadManager status. For 512 of 2048 bytes the percentage is 512
                            // / 2048f * 100 = 25.
                            int[] bytesAndStatus = downloader.getBytesAndStatus(downloader.downloadId);
                            // On success the final percentage is sent, the url is passed to
                            // showDownloadError, and polling is disposed so no further ticks run.
                            if (bytesAndStatus[2] == DownloadManager.STATUS_SUCCESSFUL) {
                                view.onDownloadProgress((int) (bytesAndStatus[0] / (float) bytesAndStatus[1] * 100));
                                view.showDownloadError(url);
                                if (!progressSubscription.isDisposed()) {
                                    progressSubscription.dispose();
                                }
                            } else if (bytesAndStatus[2] == DownloadManager.STATUS_FAILED) {
                                // A failure passes an empty message and also ends polling. Paused
                                // and running states only update progress and keep polling.
                                view.showDownloadFailure("");
                                if (!progressSubscription.isDisposed()) {
                                    progressSubscription.dispose();
                                }
                            } else if (bytesAndStatus[2] == DownloadManager.STATUS_PAUSED) {
                                // A total of 0 with 0 bytes done gives 0f / 0f = NaN, which the
                                // int cast turns into 0.
                                view.onDownloadProgress((int) (bytesAndStatus[0] / (float) bytesAndStatus[1] * 100));
                            } else if (bytesAndStatus[2] == DownloadManager.STATUS_RUNNING) {
                                view.onDownloadProgress((int) (bytesAndStatus[0] / (float) bytesAndStatus[1] * 100));
                            }
                            Log.i("wsc", String.format("progress = %s %s %s %s ", bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2], (int) (bytesAndStatus[0] / (float) bytesAndStatus[1] * 100)));
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    }).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * The null check covers calls made before startDownload has subscribed, or after downloadAPK
     * threw first. The download is cancelled in either case.
     */
    public void disposeAll() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        downloader.cancelDownload();
    }

}
