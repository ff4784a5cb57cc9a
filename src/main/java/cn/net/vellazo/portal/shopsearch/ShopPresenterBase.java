/*
 * Types BasePresenter to ShopListView so ShopListPresenter can call showShops and showShopError.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ShopPresenterBase extends BasePresenter<ShopListView> {
    protected ShopPresenterBase(Context context) {
        super(context);
    }
}
