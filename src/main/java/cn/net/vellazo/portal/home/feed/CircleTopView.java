/*
 * Callbacks CircleTopPresenter drives: a loaded and error pair for recommendations, a loaded and
 * error pair for the circle-top bean, and showCachedCircleTop for data read back from the cache.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.HomeRecommondSpecialBean;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CircleTopView extends PageView {
    void onRecommendLoaded(List<HomeRecommondSpecialBean> list);

    void onRecommendError(String msg);

    void onCircleTopLoaded(NewHomeCircleTopBean circleTopBean);

    void onCircleTopError(String msg);

    void showCachedCircleTop(NewHomeCircleTopBean circleTopBean);
}
