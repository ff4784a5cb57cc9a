/*
 * Callbacks grouped as result and error pairs, one pair for each of CirclePresenter's four
 * requests.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.JoinCircleStatusBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface CircleDetailView extends PageView {
    void showJoinStatus(BaseResponse<JoinCircleStatusBean> response);

    void showStatusError(String error);

    void showJoinResult(BaseResponse<JoinCircleStatusBean> response);

    void showJoinError(String error);

    void showCircleInfo(BaseResponse<CircleBaseBean> baseResponse);

    /**
     * The circle and product errors carry no text, so the view cannot tell a server refusal from a
     * network failure.
     */
    void showCircleError();
    void showProductCircle(BaseResponse<ProductCircleBean> productCircle);
    void showProductError();

}
