/*
 * Fixes ListPresenter's view type to StyleTopicView for subclasses, unlike the sibling bases built
 * on BasePresenter.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class ObjectBasePresenterAlt extends ListPresenter<StyleTopicView> {

    protected ObjectBasePresenterAlt(Context context) {
        super(context);
    }
}
