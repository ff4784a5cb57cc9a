/*
 * Callbacks BindCodePresenter reports to: one for an accepted bind response and one for a rejected
 * one.
 */
package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.presenter3.PageView;

public interface BindCodeView extends PageView {
    void onCodeBindOk(BaseResponse response);

    void onCodeBindFailed(BaseResponse response);
}
