/*
 * Abstract presenter base that binds BasePresenter to CircleModuleView; its constructor only
 * passes the context upward.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CircleModulePresenterBase extends BasePresenter<CircleModuleView> {

    protected CircleModulePresenterBase(Context context) {
        super(context);
    }
}
