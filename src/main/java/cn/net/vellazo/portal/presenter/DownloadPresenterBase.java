/*
 * Fixes BasePresenter's view type to DownloadView so DownloadPresenter can call its progress
 * callbacks directly.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class DownloadPresenterBase extends BasePresenter<DownloadView> {
    protected DownloadPresenterBase(Context context) {
        super(context);
    }
}
