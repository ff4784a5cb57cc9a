/*
 * Types presenters in this package against ReplyView, so the inherited view field and subscribe
 * helper work on reply callbacks.
 */
package cn.net.vellazo.portal.module.dialog.report;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyBasePresenter extends BasePresenter<ReplyView> {

    protected ReplyBasePresenter(Context context) {
        super(context);
    }
}
