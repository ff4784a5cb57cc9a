/*
 * Success and failure callbacks for the two actions ReportPresenter runs; failures carry a
 * message.
 */
package cn.net.vellazo.portal.module.dialog.report;

import cn.net.vellazo.portal.presenter3.PageView;

public interface ReportView extends PageView {

    void onSubmitSucceeded();

    void onRevokeSucceeded();

    void onSubmitFailed(String errMsg);

    void onRevokeFailed(String errMsg);
}
