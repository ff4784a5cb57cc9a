/*
 * Fixes the list presenter's view type to SearchResultView, so concrete search presenters can call
 * its search callbacks.
 */
package cn.net.vellazo.portal.module.circle.search.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseSearchPresenter extends ListPresenter<SearchResultView> {


    public BaseSearchPresenter(Context context) {
        super(context);
    }

}
