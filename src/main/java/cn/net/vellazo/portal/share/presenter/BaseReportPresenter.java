/*
 * Abstract base that ties report presenters to the ReportView callbacks and only passes the
 * context up.
 */
package cn.net.vellazo.portal.share.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseReportPresenter extends BasePresenter<ReportView> {

    protected BaseReportPresenter(Context context) {
        super(context);
    }

}
