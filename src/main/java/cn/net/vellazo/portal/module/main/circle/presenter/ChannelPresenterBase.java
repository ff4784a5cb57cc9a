/*
 * Fixes the presenter's view type to ChannelView, so subclasses call ChannelView methods on view.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ChannelPresenterBase extends BasePresenter<ChannelView> {

    protected ChannelPresenterBase(Context context) {
        super(context);
    }
}
