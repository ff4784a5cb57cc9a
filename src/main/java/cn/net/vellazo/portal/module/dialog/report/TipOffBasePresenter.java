/*
 * Types presenters in this package against TipOffView on top of the shared BasePresenter.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class TipOffBasePresenter extends BasePresenter<TipOffView> {

    protected TipOffBasePresenter(Context context) {
        super(context);
    }
}
