/*
 * List presenter base bound to SearchView; it only passes the context up.
 */
package cn.net.vellazo.portal.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class SearchBasePresenter extends ListPresenter<SearchView> {

    public SearchBasePresenter(Context context) {
        super(context);
    }

}
