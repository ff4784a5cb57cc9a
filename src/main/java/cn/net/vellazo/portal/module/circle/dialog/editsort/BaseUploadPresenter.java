/*
 * Abstract base that types BasePresenter to UploadView and only forwards the Context upward.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseUploadPresenter extends BasePresenter<UploadView> {

    protected BaseUploadPresenter(Context context) {
        super(context);
    }

}
