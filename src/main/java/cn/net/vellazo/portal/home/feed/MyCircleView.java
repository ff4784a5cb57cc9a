/*
 * Callbacks that MyCirclePresenter picks by its isRefresh flag, plus showCachedCircles for the
 * cached list; transport failures arrive through DataCallback instead.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface MyCircleView extends DataCallback {
    void onRefreshSuccess2(List<MyCircleBean> list);
    void onRefreshError2(String msg);
    void onLoadMoreSuccess(List<MyCircleBean> list);
    void onLoadMoreError(String msg);
    void showCachedCircles(List<MyCircleBean> list);
}
