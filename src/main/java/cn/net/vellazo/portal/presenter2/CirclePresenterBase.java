/*
 * Fixes the base presenter to CircleView, giving CircleSelectPresenter a typed view field and the
 * inherited subscribe2 and getSecondaryApi helpers it calls.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * @des CirclePresenterBase
 */


public abstract class CirclePresenterBase extends BasePresenter<CircleView> {

    protected CirclePresenterBase(Context context) {
        super(context);
    }

}
