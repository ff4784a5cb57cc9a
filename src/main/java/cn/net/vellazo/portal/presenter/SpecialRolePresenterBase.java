/*
 * Fixes BasePresenter's view type to SpecialRoleView for subclasses; it declares no requests of
 * its own.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SpecialRolePresenterBase extends BasePresenter<SpecialRoleView> {

    protected SpecialRolePresenterBase(Context context) {
        super(context);
    }
}
