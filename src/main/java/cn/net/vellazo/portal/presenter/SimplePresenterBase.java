/*
 * Fixes BasePresenter's view type to SimpleView for SimplePresenter, forwarding the context
 * unchanged.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SimplePresenterBase extends BasePresenter<SimpleView> {
    protected SimplePresenterBase(Context context) {
        super(context);
    }
}
