/*
 * Ties BasePresenter to PostView, so post presenters share one typed view and a Context
 * constructor.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class PostBasePresenter extends BasePresenter<PostView> {
    protected PostBasePresenter(Context context) {
        super(context);
    }
}
