/*
 * View contract that receives a list of shop items to display.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ShopListView extends PageView {
    void showCommodities(List<ShopBean> data);
}
