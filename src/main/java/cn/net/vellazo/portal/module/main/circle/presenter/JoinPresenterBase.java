/*
 * Fixes the presenter's view type to JoinView, so subclasses call JoinView methods on view.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class JoinPresenterBase extends BasePresenter<JoinView> {

    protected JoinPresenterBase(Context context) {
        super(context);
    }
}
