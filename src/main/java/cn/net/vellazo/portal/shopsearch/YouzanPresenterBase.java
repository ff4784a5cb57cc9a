/*
 * Types BasePresenter to its matching view interface so the list and error callbacks can be
 * called.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class YouzanPresenterBase extends BasePresenter<YouzanView> {
    protected YouzanPresenterBase(Context context) {
        super(context);
    }
}
