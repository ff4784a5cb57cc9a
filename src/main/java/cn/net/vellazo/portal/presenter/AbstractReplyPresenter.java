/*
 * Binds BasePresenter to ReplyView for subclasses; the constructor only forwards the context.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractReplyPresenter extends BasePresenter<ReplyView> {

    protected AbstractReplyPresenter(Context context) {
        super(context);
    }
}
