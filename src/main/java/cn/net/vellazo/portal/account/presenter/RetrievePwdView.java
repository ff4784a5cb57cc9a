package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RetrievePwdBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface RetrievePwdView extends PageView {
    void onSubmitSuccess(BaseResponse response);

    void onSubmitFailure(BaseResponse response);

    void onVerifySuccess(BaseResponse<RetrievePwdBean> response);

    void onVerifyFailure(BaseResponse<RetrievePwdBean> response);
}
