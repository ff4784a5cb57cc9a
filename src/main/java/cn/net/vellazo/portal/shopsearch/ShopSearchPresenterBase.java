/*
 * Types BasePresenter to ShopSearchView so ShopSearchPresenter can deliver its result to that
 * view.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ShopSearchPresenterBase extends BasePresenter<ShopSearchView> {
    protected ShopSearchPresenterBase(Context context) {
        super(context);
    }
}
