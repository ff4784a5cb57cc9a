/*
 * Abstract presenter base binding BasePresenter to ReplyCircleDetailView; its protected
 * constructor only passes the context up.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyCircleBasePresenter extends BasePresenter<ReplyCircleDetailView> {
    protected ReplyCircleBasePresenter(Context mContext) {
        super(mContext);
    }
}
