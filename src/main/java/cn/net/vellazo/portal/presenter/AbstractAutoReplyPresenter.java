/*
 * Binds BasePresenter to AutoReplyView so subclasses get a typed view; it only forwards the
 * context.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class AbstractAutoReplyPresenter extends BasePresenter<AutoReplyView> {

    protected AbstractAutoReplyPresenter(Context context) {
        super(context);
    }
}
