/*
 * Binds the list presenter base to ChannelView and forwards the context.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class ChannelPresenterBase extends ListPresenter<ChannelView> {

    protected ChannelPresenterBase(Context context) {
        super(context);
    }
}
