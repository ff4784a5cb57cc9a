/*
 * Binds the presenter base to CarefullyChosenView and passes the context through, so subclasses
 * get a typed view.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CarefullyChosenPresenterBase extends BasePresenter<CarefullyChosenView> {

    protected CarefullyChosenPresenterBase(Context context) {
        super(context);
    }
}
