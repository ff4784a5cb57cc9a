/*
 * Callbacks UserInfoPresenter reports to: seven Ok/Failed pairs, one per request, plus
 * PageView<UserBean>'s own methods such as onError. Most pairs take BaseResponse<UserBean>, but
 * the verify pair takes an untyped BaseResponse. Its last eight methods match UserUpdateView's
 * signatures exactly.
 */
package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UserInfoView extends PageView<UserBean> {
    void onUserInfoOk(BaseResponse<UserBean> response);

    void onUserInfoFailed(BaseResponse<UserBean> response);

    void onVerifyOk(BaseResponse response);

    void onVerifyFailed(BaseResponse response);

    void onCodeSendOk(BaseResponse<UserBean> response);

    void onCodeSendFailed(BaseResponse<UserBean> response);

    void onProfileUpdateOk(BaseResponse<UserBean> response);

    void onProfileUpdateFailed(BaseResponse<UserBean> response);

    void onBindSocialOk(BaseResponse<UserBean> response);

    void onUnbindFailed(BaseResponse<UserBean> response);

    void onUnbindSocialOk(BaseResponse<UserBean> response);

    void onPasswordSetFailed(BaseResponse<UserBean> response);

    void onPasswordSetOk(BaseResponse<UserBean> response);

    void onSocialStateFailed(BaseResponse<UserBean> response);
}
