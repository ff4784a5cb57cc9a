/*
 * Abstract presenter bound to CollectListView that fixes the three operations a collect list
 * screen calls: paged loading, id upload and showing the cached list.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

import java.util.List;

public abstract class CollectListPresenterBase extends BasePresenter<CollectListView> {

    protected CollectListPresenterBase(Context context) {
        super(context);
    }

    public abstract void loadCollectList(final int pageIndex, final int pageSize);

    public abstract void syncCollectIds(final List<Long> ids);

    public abstract void disposeAll();
}
