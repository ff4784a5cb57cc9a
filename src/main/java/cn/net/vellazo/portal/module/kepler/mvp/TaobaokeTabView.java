/*
 * View contract for the main shop tab screen: it receives banner and tab data as one object and
 * shop items as a list.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface TaobaokeTabView extends PageView {
    void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean);

    void showShopList(List<ShopBean> data);
}
