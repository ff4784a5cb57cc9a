package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.bean.CheckIsBindSocialBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface BindThirdView extends PageView {
    void onBindSuccess(BaseResponse<BindThirdBean> response);

    void onBindFailure(BaseResponse<BindThirdBean> response);

    void onUnbindSuccess(BaseResponse<BindThirdBean> response);

    void onUnbindFailure(BaseResponse<BindThirdBean> response);

    void onCheckBindResult(BaseResponse<CheckIsBindSocialBean> response);

    void onCheckBindFailure(BaseResponse<CheckIsBindSocialBean> response);
}
