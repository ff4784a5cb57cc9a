package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * Three requests, each with an Ok and a Failed callback. onFailure goes to the inherited onError.
 */
public interface BindMobileView extends PageView {
    void onMobileCheckOk(BaseResponse<BindMobileCheckBean> response);

    void onMobileCheckFailed(BaseResponse<BindMobileCheckBean> response);

    void onSendCodeOk(BaseResponse response);

    void onSendCodeFailed(BaseResponse response);

    void onBindOk(BaseResponse response);

    void onBindFailed(BaseResponse response);
}
