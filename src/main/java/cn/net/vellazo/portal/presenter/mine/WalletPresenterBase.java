/*
 * Abstract base that binds the list presenter to WalletView for its subclasses.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class WalletPresenterBase extends ListPresenter<WalletView> {

    protected WalletPresenterBase(Context context) {
        super(context);
    }

}
