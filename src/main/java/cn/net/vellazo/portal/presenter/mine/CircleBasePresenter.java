/*
 * Abstract list presenter base for circle screens, typed to CircleView, passing the context
 * straight to ListPresenter.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class CircleBasePresenter extends ListPresenter<CircleView> {

    protected CircleBasePresenter(Context mContext) {
        super(mContext);
    }

}
