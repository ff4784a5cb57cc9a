/*
 * Binds BasePresenter to ReplyCircleView, so reply presenters get a typed view and a Context
 * constructor.
 */
package cn.net.vellazo.portal.module.live.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyCircleBasePresenter extends BasePresenter<ReplyCircleView> {

    protected ReplyCircleBasePresenter(Context context) {
        super(context);
    }
}
