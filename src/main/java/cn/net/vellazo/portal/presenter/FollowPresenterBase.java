/*
 * Fixes BasePresenter's view type to FollowView for subclasses and forwards the context unchanged.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class FollowPresenterBase extends BasePresenter<FollowView> {
    protected FollowPresenterBase(Context context) {
        super(context);
    }
}
