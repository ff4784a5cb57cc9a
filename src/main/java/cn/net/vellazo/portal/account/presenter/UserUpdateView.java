/*
 * Eight result callbacks for presenters built on SocialBindBasePresenter, each taking
 * BaseResponse<UserBean>. Their names and signatures equal the last eight of UserInfoView, so one
 * class can implement both interfaces with a single set of methods.
 */
package cn.net.vellazo.portal.account.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UserUpdateView extends PageView<UserBean> {

    void onCodeSendOk(BaseResponse<UserBean> response);

    void onCodeSendFailed(BaseResponse<UserBean> response);

    void onBindSocialOk(BaseResponse<UserBean> response);

    void onUnbindFailed(BaseResponse<UserBean> response);

    void onUnbindSocialOk(BaseResponse<UserBean> response);

    void onPasswordSetFailed(BaseResponse<UserBean> response);

    void onPasswordSetOk(BaseResponse<UserBean> response);

    void onSocialStateFailed(BaseResponse<UserBean> response);
}
