package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.presenter3.PageView;

public interface VerifyCodeView extends PageView {
    void onCheckCodeSuccess(BaseResponse response);

    void onCheckCodeFailure(BaseResponse response);

    void onSendCodeSuccess(BaseResponse response);

    void onSendCodeFailure(BaseResponse response);
}
