/*
 * Fixes ListPresenter's view type to PostListView for subclasses and passes the context straight
 * up.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class ActivityPresenterBase extends ListPresenter<PostListView> {

    public ActivityPresenterBase(Context context) {
        super(context);
    }
}
