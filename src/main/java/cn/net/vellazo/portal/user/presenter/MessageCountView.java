/*
 * Success and error callbacks for MessageCountPresenter's three requests. It extends DataCallback
 * without a type argument, so no list type applies.
 */
package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface MessageCountView extends DataCallback {

    void onMarkReadError(BaseResponse t);

    void onMarkReadSuccess(BaseResponse t);

    void onCountError(BaseResponse<MsgCountBean> t);

    void onClearSuccess(BaseResponse t);

    void onCountSuccess(BaseResponse<MsgCountBean> t);

    void onClearError(BaseResponse t);

}
