/*
 * Binds the list presenter base to TopSearchView and forwards the context.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class TopSearchPresenterBase extends ListPresenter<TopSearchView> {

    public TopSearchPresenterBase(Context context) {
        super(context);
    }
}
