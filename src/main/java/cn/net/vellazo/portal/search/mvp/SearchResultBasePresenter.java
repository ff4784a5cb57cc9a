/*
 * List presenter base bound to SearchResultView; it only passes the context up.
 */
package cn.net.vellazo.portal.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class SearchResultBasePresenter extends ListPresenter<SearchResultView> {

    public SearchResultBasePresenter(Context context) {
        super(context);
    }

}
