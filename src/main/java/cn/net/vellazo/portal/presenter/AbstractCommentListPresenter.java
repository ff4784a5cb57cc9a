/*
 * Binds BasePresenter to CircleDetailView for subclasses and passes the Context unchanged to the
 * base constructor.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractCommentListPresenter extends BasePresenter<CircleDetailView> {

    protected AbstractCommentListPresenter(Context context) {
        super(context);
    }
}
