/*
 * Abstract list presenter bound to OrderView, passing the context straight to ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseOrderPresenter extends ListPresenter<OrderView> {
    public BaseOrderPresenter(Context context) {
        super(context);
    }
}
