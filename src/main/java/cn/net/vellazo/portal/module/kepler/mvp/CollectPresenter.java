/*
 * Concrete presenter for CollectView; it forwards the context to its base class and adds no
 * requests of its own.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.dao.access.DaoProvider;

public class CollectPresenter extends CollectPresenterBase {

    public CollectPresenter(Context context) {
        super(context);
        DaoProvider.getInstance().getCacheDao();
    }
}
