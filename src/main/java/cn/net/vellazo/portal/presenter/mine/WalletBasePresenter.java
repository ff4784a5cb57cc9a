/*
 * Ties BasePresenter to MyWalletView for MyWalletPresenter, and the protected constructor only
 * forwards the context to BasePresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class WalletBasePresenter extends BasePresenter<MyWalletView> {
    protected WalletBasePresenter(Context context) {
        super(context);
    }
}
