/*
 * Binds ListPresenter to MessageCountView, so MessageCountPresenter's inherited view field has
 * that type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class MessageCountPresenterBase extends ListPresenter<MessageCountView> {

    protected MessageCountPresenterBase(Context context) {
        super(context);
    }

}
