package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface AccountView extends PageView {
    void onUserSuccess(BaseResponse<UserBean> response);

    void onUserFailure(BaseResponse<UserBean> response);

    void onFormSuccess(BaseResponse response);

    void onFormFailure(BaseResponse response);
}
