/*
 * Fixes ListPresenter's view type to GbView for subclasses, and the public constructor just passes
 * the context upward.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class GbBasePresenter extends ListPresenter<GbView> {
    public GbBasePresenter(Context context) {
        super(context);
    }
}
