/*
 * Base type that fixes BasePresenter's view to ReplyDetailView; it adds nothing beyond its Context
 * constructor.
 */
package cn.net.vellazo.portal.module.detail.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyDetailPresenter extends BasePresenter<ReplyDetailView> {
    protected ReplyDetailPresenter(Context context) {
        super(context);
    }
}
