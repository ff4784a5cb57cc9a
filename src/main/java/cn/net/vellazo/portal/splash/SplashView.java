/*
 * Callbacks through which SplashPresenter hands results to the splash screen. onError and
 * onRefreshFail, which the presenter also calls, come from PageView or its supertypes, typed here
 * on SplashAdBean.
 */
package cn.net.vellazo.portal.splash;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.FirstFrameBean;
import cn.net.vellazo.portal.bean.HomeRaffleBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface SplashView extends PageView<SplashAdBean> {

    void showVersionUpdate(BaseResponse<VerUpdateBean> result);

    void showSplashAdError(String errorMsg);

    void showFirstFrame(FirstFrameBean result);

    void showRedPoint(RedPointMsgBean result);

    void showSplashAd(SplashAdBean result);

    void showHomeRaffle(BaseResponse<HomeRaffleBean> result);
}
