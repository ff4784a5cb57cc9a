/*
 * Defines a file download contract: the view gets progress as a percentage, success with the
 * source url, or failure with a message, and the presenter can start or cancel a download.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

public interface DownloadContacts {
    interface IView extends BaseMvp.BaseView {
        void onDownloadProgress(int progress);

        void onDownloadSuccess(String url);

        void onDownloadFailed(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void downloadFile(String url, String filePath);

        /**
         * Stops both the download and any progress reporting started by downloadFile.
         */
        public abstract void cancelDownload();

    }

}
