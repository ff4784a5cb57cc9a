/*
 * Types BasePresenter to ShopRecommendView so ShopRecommendPresenter can call its list and error
 * methods.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ShopRecommendPresenterBase extends BasePresenter<ShopRecommendView> {
    protected ShopRecommendPresenterBase(Context context) {
        super(context);
    }
}
