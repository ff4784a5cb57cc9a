/*
 * Callbacks for another user's page: the profile bean with its circle list, a load-failure
 * message, or the whole response, in addition to PageView's callbacks.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface OtherPeopleView extends PageView<OtherPeopleBean> {
    void showOtherPeople(OtherPeopleBean bean, List<CircleOtherPeopleCircleDataBean> list);

    void onLoadFail(String msg);

    void onLoadResult(BaseResponse<OtherPeopleBean> response);
}
