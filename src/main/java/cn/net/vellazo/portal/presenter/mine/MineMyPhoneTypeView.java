/*
 * A single callback receives the MineMyPhoneTypeBean response. Any other view methods come from
 * PageView.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface MineMyPhoneTypeView extends PageView {

    void onPhoneTypeLoaded(BaseResponse<MineMyPhoneTypeBean> my);
}
