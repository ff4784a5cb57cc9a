/*
 * Abstract base that binds the order detail presenter to OrderDetailView through BasePresenter,
 * declaring no methods.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class OrderDetailPresenterBase extends BasePresenter<OrderDetailView> {

    protected OrderDetailPresenterBase(Context context) {
        super(context);
    }

}
