/*
 * View contract for the profile screen; each method receives the whole response, so success and
 * failure are told apart by the view rather than by separate callbacks.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UserInfoView extends PageView {

    void showAvatarUploadResult(BaseResponse<UpLoadPhotoAsAvatarBean> response);

    void showUserMessage(BaseResponse<MineUserMessageInitBean> response);

    void showModifyResult(BaseResponse<ModifyUserInformationBean> response);

}
