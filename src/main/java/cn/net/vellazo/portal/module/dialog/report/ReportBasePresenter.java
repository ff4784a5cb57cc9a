/*
 * Types presenters in this package against ReportView on top of the shared BasePresenter.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReportBasePresenter extends BasePresenter<ReportView> {

    protected ReportBasePresenter(Context context) {
        super(context);
    }
}
