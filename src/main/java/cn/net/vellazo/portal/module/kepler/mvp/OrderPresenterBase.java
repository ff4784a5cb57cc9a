/*
 * Abstract base that binds the order presenter to OrderView through BasePresenter, adding no
 * methods of its own.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class OrderPresenterBase extends BasePresenter<OrderView> {

    protected OrderPresenterBase(Context context) {
        super(context);
    }

}
