/*
 * Binds the list presenter base to ConcernView and forwards the context.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class ConcernPresenterBase extends ListPresenter<ConcernView> {

    public ConcernPresenterBase(Context context) {
        super(context);
    }
}
