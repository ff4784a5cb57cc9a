/*
 * Binds BasePresenter to AutoReplyView2 for subclasses; the constructor only passes the context
 * upward.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractThemePresenter extends BasePresenter<AutoReplyView2> {

    protected AbstractThemePresenter(Context context) {
        super(context);
    }
}
