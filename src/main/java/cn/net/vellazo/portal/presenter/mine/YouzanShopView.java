/*
 * View for the Youzan shop screen, typed as DataCallback<YouzanListBean>; it receives fresh and
 * cached shop lists, and either the login token or a signal that login returned nothing.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import com.youzan.androidsdk.YouzanToken;

public interface YouzanShopView extends DataCallback<YouzanListBean> {
    void showShopList(YouzanListBean youzanListBean);

    void showCachedShopList(YouzanListBean youzanListBean);

    void showLoginToken(YouzanToken token);

    void showLoginEmpty();

}
