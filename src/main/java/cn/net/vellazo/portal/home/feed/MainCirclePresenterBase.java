/*
 * Binds the presenter base to MainCircleView and forwards the context.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class MainCirclePresenterBase extends BasePresenter<MainCircleView> {

    protected MainCirclePresenterBase(Context context) {
        super(context);
    }
}
