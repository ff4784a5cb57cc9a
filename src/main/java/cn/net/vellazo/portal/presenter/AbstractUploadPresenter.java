/*
 * Binds BasePresenter to UploadView for subclasses; it holds no state of its own and only forwards
 * the context.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractUploadPresenter extends BasePresenter<UploadView> {

    protected AbstractUploadPresenter(Context context) {
        super(context);
    }
}
