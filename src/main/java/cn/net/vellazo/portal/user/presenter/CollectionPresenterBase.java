/*
 * Binds ListPresenter to CollectionView, so CollectionPresenter's inherited view field has that
 * type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class CollectionPresenterBase extends ListPresenter<CollectionView> {

    protected CollectionPresenterBase(Context context) {
        super(context);
    }

}
