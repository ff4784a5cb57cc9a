/*
 * Receives DownloadPresenter's polling results: a whole percentage, the url at success, and a
 * failure message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.presenter3.PageView;

public interface DownloadView extends PageView {
    void onDownloadProgress(int progress);

    void showDownloadError(String url);

    void showDownloadFailure(String error);
}
