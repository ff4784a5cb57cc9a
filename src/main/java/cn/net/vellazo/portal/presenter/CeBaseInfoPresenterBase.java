/*
 * Abstract base that ties BasePresenter to CeBaseInfoView, so UploadPresenter, which extends it,
 * reports through that view.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CeBaseInfoPresenterBase extends BasePresenter<CeBaseInfoView> {

    protected CeBaseInfoPresenterBase(Context context) {
        super(context);
    }
}
