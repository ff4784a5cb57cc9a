/*
 * Order list callbacks: showLoadError covers both failed requests and non-success responses, and
 * the index in showOrderCount is the status the count was requested for.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface OrderView extends PageView, DataCallback {
    void showOrders(List<OrderBean> data, boolean loadMore);
    void showLoadError(String msg,boolean loadMore);
    void showOrderCount(Integer data, int index);
    void showCountError(String msg);
}
