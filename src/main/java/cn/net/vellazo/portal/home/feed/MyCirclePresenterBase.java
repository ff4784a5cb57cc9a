/*
 * Ties ListPresenter's paging state and request helpers to MyCircleView for use by
 * MyCirclePresenter.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class MyCirclePresenterBase extends ListPresenter<MyCircleView> {

    protected MyCirclePresenterBase(Context context) {
        super(context);
    }
}
