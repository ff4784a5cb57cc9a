/*
 * View contract for the order detail screen, which receives one parsed order detail to display.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.bean.ShopOrderDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface OrderDetailView extends PageView {
    void showOrderDetail(ShopOrderDetailBean shopOrderDetailBean);
}
