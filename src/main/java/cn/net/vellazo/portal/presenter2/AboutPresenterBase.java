/*
 * Fixes the list presenter base to AboutView, so AboutPresenter's callbacks reach the screen
 * through a view typed to that interface.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

/**
 * @des AboutPresenterBase
 */


public abstract class AboutPresenterBase extends ListPresenter<AboutView>{
    public AboutPresenterBase(Context context) {
        super(context);
    }
}
