/*
 * Ties ListPresenter to CircleFmReplyView as the view type, and subclasses pass their context
 * through the protected constructor.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class TeamBasePresenter extends ListPresenter<CircleFmReplyView> {
    protected TeamBasePresenter(Context context) {
        super(context);
    }
}
