/*
 * Abstract base that ties BasePresenter to NewCircleView; its constructor only hands the context
 * upward.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class NewCirclePresenterBase extends BasePresenter<NewCircleView> {

    protected NewCirclePresenterBase(Context context) {
        super(context);
    }
}
