/*
 * Binds BasePresenter to ProductCircleCommentView so subclasses can call showComment and
 * onCommentError on view.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractProductCommentPresenter extends BasePresenter<ProductCircleCommentView> {

    protected AbstractProductCommentPresenter(Context context) {
        super(context);
    }
}
