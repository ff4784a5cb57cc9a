/*
 * Ties ListPresenter to UserGBView, so a subclass reports through that view type.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class UserGBBasePresenter extends ListPresenter<UserGBView> {

    protected UserGBBasePresenter(Context context) {
        super(context);
    }
}
