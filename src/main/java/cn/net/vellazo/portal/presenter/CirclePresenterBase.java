/*
 * Fixes ListPresenter's view type to CirclePostsView for subclasses and only forwards the context.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class CirclePresenterBase extends ListPresenter<CirclePostsView> {
    public CirclePresenterBase(Context context) {
        super(context);
    }
}
