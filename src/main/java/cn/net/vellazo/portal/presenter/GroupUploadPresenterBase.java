/*
 * Abstract base that ties BasePresenter to UploadView2, so subclasses talk to an UploadView2
 * through the inherited view field.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class GroupUploadPresenterBase extends BasePresenter<UploadView2> {

    protected GroupUploadPresenterBase(Context context) {
        super(context);
    }
}
