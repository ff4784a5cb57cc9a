/*
 * Fixes the shared presenter base's view type to ReplyCircleDetailView, so subclasses call that
 * view's methods without casting.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyCircleDetailBasePresenter extends BasePresenter<ReplyCircleDetailView> {

    protected ReplyCircleDetailBasePresenter(Context context) {
        super(context);
    }
}
