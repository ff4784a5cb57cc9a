/*
 * Callbacks MobileCheckPresenter reports to, with one Ok/Failed pair per request; only the
 * mobile-check pair is typed with BindMobileCheckBean. It shares the check and send-code pairs
 * with BindMobileView but declares unbind results instead of bind results.
 */
package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface MobileCheckView extends PageView {
    void onMobileCheckOk(BaseResponse<BindMobileCheckBean> response);

    void onMobileCheckFailed(BaseResponse<BindMobileCheckBean> response);

    void onSendCodeOk(BaseResponse response);

    void onSendCodeFailed(BaseResponse response);

    void onUnbindOk(BaseResponse response);

    void onUnbindFailed(BaseResponse response);
}
