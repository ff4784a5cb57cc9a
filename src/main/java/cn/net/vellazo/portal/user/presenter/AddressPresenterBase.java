/*
 * Binds ListPresenter to AddressView, so AddressPresenter's inherited view field has that type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class AddressPresenterBase extends ListPresenter<AddressView> {

    protected AddressPresenterBase(Context context) {
        super(context);
    }

}
