/*
 * Binds BasePresenter to SearchView, so SearchPresenter's view field has the search page
 * callbacks.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SearchPresenterBase extends BasePresenter<SearchView> {
    protected SearchPresenterBase(Context context) {
        super(context);
    }
}
