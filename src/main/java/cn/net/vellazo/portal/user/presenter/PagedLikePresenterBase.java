/*
 * Binds ListPresenter to PagedLikeView, so PagedLikePresenter's inherited view field has that
 * type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class PagedLikePresenterBase extends ListPresenter<PagedLikeView> {

    protected PagedLikePresenterBase(Context context) {
        super(context);
    }

}
