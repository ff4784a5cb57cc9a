/*
 * Starts a download through Downloader and then polls its byte counts and status every 333 ms on
 * the main thread, turning them into view callbacks. The shared disposable field holds the current
 * poll. downloadFile disposes any earlier poll before starting, and cancelDownload disposes it and
 * also cancels the Downloader's job. Polling stops by itself once the status reaches successful or
 * failed.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class DownloadPresenter extends DownloadContacts.AbPresenter {

    /**
     * One Downloader per presenter; the poll reads its downloadId to query the job it started.
     */
    Downloader downloadAPK;

    /**
     * Subscription of the current progress poll; null until the first downloadFile call.
     */
    Disposable disposable;


    public DownloadPresenter(Context context) {
        super(context);

        downloadAPK = new Downloader(mContext);
    }


    @Override
    public void downloadFile(String url, String filePath) {

        try {
            // Stops the previous poll so two timers never report to the view at once.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // The download is started before the timer so that downloadId refers to this job by
            // the first tick.
            downloadAPK.downloadAPK(url, filePath);

            //启动定时器
            disposable = Flowable.interval(333, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The array holds bytes downloaded at index 0, total bytes at index 1
                            // and the DownloadManager status at index 2.
                            int[] ints = downloadAPK.getBytesAndStatus(downloadAPK.downloadId);

                            if (ints[2] == DownloadManager.STATUS_SUCCESSFUL) {
                                // Casting to float avoids integer division truncating to 0:
                                // 1,500,000 of 3,000,000 bytes gives 0.5 × 100 = 50.
                                mView.onDownloadProgress((int) ((float) (ints[0]) / (float) (ints[1]) * 100f));
                                mView.onDownloadSuccess(url);

                                // The field is read inside the callback; the first tick fires 333
                                // ms after subscribe, by which time it holds this subscription.
                                if (!disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            } else if (ints[2] == DownloadManager.STATUS_FAILED) {
                                mView.onDownloadFailed("");

                                if (!disposable.isDisposed()) {
                                    disposable.dispose();
                                }

                            } else if (ints[2] == DownloadManager.STATUS_PAUSED) {
                                // Progress is reported only once the total is known and above
                                // zero; earlier ticks stay silent.
                                if (ints[1] > 0) {
                                    mView.onDownloadProgress((int) ((float) (ints[0]) / (float) (ints[1]) * 100f));
                                }
                            } else if (ints[2] == DownloadManager.STATUS_RUNNING) {
                                if (ints[1] > 0) {
                                    mView.onDownloadProgress((int) ((float) (ints[0]) / (float) (ints[1]) * 100f));
                                }
                            }
                            Log.i("wsc", String.format("progress = %s %s %s %s ", ints[0], ints[1], ints[2], (int) ((float) (ints[0]) / (float) (ints[1]) * 100f)));

                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        // The per-tick work happens in doOnNext, so the subscriber's item callback
                        // has nothing left to do.
                        @Override
                        public void accept(Long aLong) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An exception thrown in doOnNext ends the stream here and is reported
                            // to the view as a failed download.
                            LogUtil.e(throwable.getMessage());
                            if (mView != null) {
                                mView.onDownloadFailed("");
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while starting is logged and reported to the view as a failure.
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            mView.onDownloadFailed("");

        }
    }

    @Override
    public void cancelDownload() {
        // The poll is disposed first so no further status ticks reach the view after the job is
        // cancelled.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        downloadAPK.cancelDownload();

    }
}
