/*
 * Callbacks a circle screen implements to receive CirclePresenter results. Most receive the whole
 * BaseResponse, so the implementation must check isSuccess itself. Error delivery comes from the
 * inherited PageView and DataCallback types.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CircleView extends PageView, DataCallback{


    void onCircleSettingSaved(BaseResponse data);

    void onCircleSettingDeleted(BaseResponse data);

    void showCircles(List<CircleOtherPeopleCircleDataBean> circles);

    void onOtherCirclesLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> data);

    void onCircleRefreshed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> groups);

    void onCircleNoticesLoaded(BaseResponse<List<SettingCircleNoticeBean>> data);

    /**
     * Receives a plain list parsed from the cache rather than a response wrapper, so there is no
     * success flag to check.
     */
    void showCachedCircles(List<CircleOtherPeopleCircleDataBean> circles);

    void onCircleLoadFailed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> groups);

    void onCircleLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> groups);

}
