/*
 * Receives recommended shops, which may be null, or an error message from ShopRecommendPresenter.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ShopRecommendView extends PageView {
    void showRecommendShops(List<ShopBean> list);

    void showRecommendError(String message);
}
