/*
 * Abstract base that ties the collect presenter to CollectView through BasePresenter and declares
 * no operations.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CollectPresenterBase extends BasePresenter<CollectView> {

    protected CollectPresenterBase(Context context) {
        super(context);
    }

}
