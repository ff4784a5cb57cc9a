/*
 * Callbacks for GB data: a loaded and a failed pair for the UserGBDataBean request, and a
 * succeeded and a failed pair for a submit whose response is untyped.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface UserGBView extends PageView, DataCallback {

    void onGBLoaded(BaseResponse<UserGBDataBean> baseResponse);

    void onGBFailed(BaseResponse<UserGBDataBean> baseResponse);

    void onGBSubmitSucceeded(BaseResponse baseResponse);

    void onGBSubmitFailed(BaseResponse baseResponse);

}
