/*
 * Abstract presenter bound to ShopListView. It declares network loading of items by app key,
 * material id and page, plus replaying the cached items for a material id.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ShopListPresenterBase extends BasePresenter<ShopListView> {

    protected ShopListPresenterBase(Context context) {
        super(context);
    }

    public abstract void loadCachedCommodities(final long materialId);

    public abstract void loadCommodities(String appKey, final int materialId, final int pageIndex, final int pageSize);

}
