/*
 * Callbacks for the phone edit screen: the initial data load and the result of submitting the
 * edit.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface PhoneEditView extends PageView {

    void showPhoneEditResult(BaseResponse data);

    //初始化数据
    void showPhoneEditInit(BaseResponse<MyPhoneEditInitBean> data);
}
