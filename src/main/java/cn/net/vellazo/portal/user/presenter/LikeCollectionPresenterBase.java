/*
 * Binds ListPresenter to LikeCollectionView, so LikeCollectionPresenter's inherited view field has
 * that type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class LikeCollectionPresenterBase extends ListPresenter<LikeCollectionView> {

    protected LikeCollectionPresenterBase(Context context) {super(context);}
}
