/*
 * Binds BasePresenter to LiveView, so live presenters get a typed view field and a Context
 * constructor.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class LiveBasePresenter extends BasePresenter<LiveView> {
    protected LiveBasePresenter(Context context) {
        super(context);
    }
}
