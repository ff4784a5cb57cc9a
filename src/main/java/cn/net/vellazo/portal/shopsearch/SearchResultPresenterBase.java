/*
 * Sets the view type to SearchResultView so SearchResultPresenter can call its result and error
 * methods.
 */
package cn.net.vellazo.portal.shopsearch;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SearchResultPresenterBase extends BasePresenter<SearchResultView> {
    protected SearchResultPresenterBase(Context context) {
        super(context);
    }
}
