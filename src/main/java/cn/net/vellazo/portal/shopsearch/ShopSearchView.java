/*
 * Receives shop search data from ShopSearchPresenter; it has no error callback, and that presenter
 * reports none.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.ShopSearchResultBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface ShopSearchView extends PageView {
    void showShopSearchResult(ShopSearchResultBean shopSearchResultBean);
}
