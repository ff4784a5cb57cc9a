/*
 * Shows the user's wallet from one cache key in two steps. loadCachedWallet reads the JSON stored
 * under SP_MY_WALLET_DATA and shows it at once. fetchWallet requests fresh data, overwrites that
 * key on success and shows the result.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyWalletBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

public class MyWalletPresenter extends WalletBasePresenter {

  /**
   * Key-value cache taken from DaoProvider when the presenter is built, and both methods go
   * through it.
   */
  private final CacheDao cacheDao = DaoProvider.getInstance().getCacheDao();

  public MyWalletPresenter(Context context) {
    super(context);
  }

  // Shows the wallet cached by the last successful fetchWallet()
  public void loadCachedWallet() {
    if (view != null) {
      String cachedWallet = cacheDao.getValue("SP_MY_WALLET_DATA");
      view.showCachedWallet(JsonUtils.fromJson(cachedWallet, MyWalletBean.class));
    }
  }

  public void fetchWallet() {
    subscribe(getSecondaryApi().myWallet(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<MyWalletBean>>() {
      @Override
      public void onSuccess(BaseResponse<MyWalletBean> result) {
        if (view != null) {
          if (result.isSuccess()) {
            // The cache is written before the view is updated, and only when view is non-null. A
            // response that arrives with no view therefore leaves the old cached wallet in place.
            cacheDao.put("SP_MY_WALLET_DATA",JsonUtils.toJson(result.getResult()));
            view.showWallet(result.getResult());
          } else {
            view.onRefreshFail(result);
          }
        }
      }

      @Override
      public void onFailure(String error) {
        if (view != null) {
          view.onError(error, true);
        }
      }
    });
  }
}
