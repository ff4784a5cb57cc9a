/*
 * Lets MyWalletPresenter deliver the fetched wallet through showWallet and the cached copy through
 * showCachedWallet.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.MyWalletBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface MyWalletView extends PageView {
  void showWallet(MyWalletBean result);

  void showCachedWallet(MyWalletBean cachedWallet);
}
