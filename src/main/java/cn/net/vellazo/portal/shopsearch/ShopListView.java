/*
 * Receives the shop list, never null from ShopListPresenter, or an error message.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ShopListView extends PageView {
    void showShops(List<ShopBean> list);

    void showShopError(String message);
}
